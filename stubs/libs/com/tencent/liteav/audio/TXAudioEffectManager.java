/* Plain stand-in for the Tencent LiteAV/TRTC live video service (not served by any registry): the called members only, no network, no camera. */
package com.tencent.liteav.audio;

import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays no sound: each started piece of music runs on the clock, so its position advances while
 * it plays, stops at pause, jumps on seek and stays at its end. The length is read from the local
 * file where it can be; 0 where not (then the position is not capped).
 */
public class TXAudioEffectManager {
    private final Map<Integer, Music> playing = new HashMap<>();
    private final Map<String, Long> durations = new HashMap<>();

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private static class Music {
        final long durationMs;
        long posMs;
        long startedAt = -1;

        Music(long durationMs) {
            this.durationMs = durationMs;
        }

        long position() {
            long pos = startedAt < 0 ? posMs : posMs + SystemClock.elapsedRealtime() - startedAt;
            return durationMs > 0 ? Math.min(pos, durationMs) : pos;
        }
    }

    public synchronized void startPlayMusic(AudioMusicParam param) {
        Music music = new Music(getMusicDurationInMS(param.path));
        music.startedAt = SystemClock.elapsedRealtime();
        playing.put(param.id, music);
    }

    public synchronized void pausePlayMusic(int id) {
        Music music = playing.get(id);
        if (music != null && music.startedAt >= 0) {
            music.posMs = music.position();
            music.startedAt = -1;
        }
    }

    public synchronized void resumePlayMusic(int id) {
        Music music = playing.get(id);
        if (music != null && music.startedAt < 0) {
            music.startedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stopPlayMusic(int id) {
        playing.remove(id);
    }

    public synchronized void seekMusicToPosInMS(int id, int pts) {
        Music music = playing.get(id);
        if (music != null) {
            music.posMs = Math.max(pts, 0);
            if (music.startedAt >= 0) {
                music.startedAt = SystemClock.elapsedRealtime();
            }
        }
    }

    public synchronized long getMusicCurrentPosInMS(int id) {
        Music music = playing.get(id);
        return music == null ? 0 : music.position();
    }

    public synchronized long getMusicDurationInMS(String path) {
        Long known = durations.get(path);
        if (known == null) {
            known = readDuration(path);
            durations.put(path, known);
        }
        return known;
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
