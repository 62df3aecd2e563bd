/*
 * Disk cache keyed by string. Each value is stored with Java serialization in its own file under
 * the app cache directory. Every file starts with a long expiry time in milliseconds, followed by
 * the object. Each call to get makes a new instance over the same directory, so instances share
 * state only through those files.
 */
package com.dalnelix.teacher.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small disk cache in the app's cache directory: one file per key holding an expiry time
 * (0 = never) and the serialized value. Expired entries are deleted when read.
 */
public class ACache {

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // The cast selects the Serializable overload, so a plain string never expires; without the
        // cast this call would resolve to this same method.
        put(key, (Serializable) value);
    }

    /**
     * The entry expires saveTime seconds from now.
     */
    public void put(String key, String value, int saveTime) {
        // The seconds are multiplied by a long literal so a large saveTime cannot overflow an int;
        // for example, 3600 gives now + 3,600,000 ms.
        write(key, value, System.currentTimeMillis() + saveTime * 1000L);
    }

    public void put(String key, Serializable value) {
        write(key, value, 0);
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            long expire = in.readLong();
            if (expire != 0 && expire < System.currentTimeMillis()) {
                in.close();
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            // Any read or class error is printed and then treated as a missing entry.
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    public void clear() {
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void write(String key, Serializable value, long expire) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expire);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File file(String key) {
        // Keys are URI-encoded, so characters such as '/' become part of a single file name.
        return new File(mDir, Uri.encode(key));
    }
}
