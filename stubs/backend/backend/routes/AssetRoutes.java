/*
 * Stand-in backend, assets (/api/assetMaintainDetailApp/): departments with their storage areas,
 * the asset users (role "1" own, "2" own and department, "3" all, and their departments) and the
 * assets with their holders; distribution gives assets to a user, recovery takes them back into
 * storage. A consumable's number is kept in its smallest unit.
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class AssetRoutes {

    private static final String BASE = "api/assetMaintainDetailApp/";

    private AssetRoutes() {
    }

    public static void register(Router r, final Store store) {
        store.include("seed-assets.json");
        r.add(BASE + "selectByExample.do", req -> list(store, req));
        r.add(BASE + "getTeacher.do", req -> users(store, req));
        r.add(BASE + "getDeptArea.do", req -> Reply.ok(Reply.array(depts(store, user(store, req.str("teacherId"))))));
        r.add(BASE + "chooseAsset.do", req -> choose(store, req, false, "oldUseMan", "oldDept", "oldArea"));
        r.add(BASE + "chooseRecover.do", req -> choose(store, req, true, "useMan", "useDept", "area"));
        r.add(BASE + "addAsset.do", req -> move(store, req, req.str("getTeacherId"), "getDeptId", "getAreaId"));
        r.add(BASE + "addRecover.do", req -> move(store, req, null, "recoveryDept", "recoveryArea"));
    }

    /** The teacher's asset role and departments; a teacher not listed sees only their own assets. */
    private static JsonObject user(Store store, String teacherId) {
        JsonObject u = store.one("assetUsers", "teacherId", teacherId);
        return u != null ? u : Reply.obj("teacherId", teacherId, "role", "1", "deptIds", new JsonArray());
    }

    private static List<String> deptIds(JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("deptIds")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    /** Role "3" sees every department, the others their own. */
    private static List<JsonObject> depts(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("assetDepts")) {
            JsonObject d = e.getAsJsonObject();
            if ("3".equals(Store.text(user, "role")) || deptIds(user).contains(Store.text(d, "assetDeptId"))) {
                rows.add(d);
            }
        }
        return rows;
    }

    /** example "1" my assets, "2" my departments' (deptByIds), "3" the company's; no more than the role allows. */
    private static JsonObject list(Store store, Request req) {
        String me = req.str("teacherId");
        JsonObject user = user(store, me);
        String role = Store.text(user, "role");
        String example = req.str("example");
        if (example == null || !example.matches("[1-3]") || example.compareTo(role) > 0) {
            return Reply.error(1, "没有查看权限");
        }
        List<String> depts = new ArrayList<>();
        for (JsonElement e : array(req, "deptByIds")) {
            depts.add(Store.text(e.getAsJsonObject(), "assetDeptId"));
        }
        if (depts.isEmpty()) {
            depts = deptIds(user);
        }
        final List<String> scope = depts;
        Predicate<JsonObject> mine = a -> Store.text(a, "userTeacherId").equals(me);
        Predicate<JsonObject> dept = a -> scope.contains(Store.text(a, "deptId"));
        Predicate<JsonObject> shown = ("1".equals(example) ? mine : "2".equals(example) ? dept : (Predicate<JsonObject>) a -> true)
                .and(a -> matches(req, a, "esePerson", "userTeacherId") && matches(req, a, "deptId", "deptId")
                        && matches(req, a, "areaId", "areaId") && matches(req, a, "attribute", "assetTemplateNameType"));
        JsonArray deptByIds = new JsonArray();
        for (String id : deptIds(user)) {
            deptByIds.add(Reply.obj("assetDeptId", id));
        }
        JsonObject teacher = store.one("teachers", "teacherId", me);
        JsonObject counts = Reply.obj("commodityNumber", String.valueOf(count(store, mine)),
                "deptCommodityNumber", String.valueOf(count(store, dept)),
                "companyCommodityNumber", String.valueOf(count(store, a -> true)),
                "deptByIds", deptByIds,
                "teacher", Reply.obj("teacherName", teacher == null ? "" : Store.text(teacher, "teacherName")),
                "assetDeptApps", Reply.array(depts(store, user)));
        return Reply.ok(Reply.obj("role", role, "assetNumberVo", counts,
                "list", Reply.array(page(req, assets(store, shown), 10))));
    }

    /** Teachers by name, only those of the departments in deptByIds when it is sent. */
    private static JsonObject users(Store store, Request req) {
        String name = req.str("teacherName");
        JsonArray depts = array(req, "deptByIds");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("teachers")) {
            JsonObject t = e.getAsJsonObject();
            List<String> own = deptIds(user(store, Store.text(t, "teacherId")));
            boolean inDept = depts.size() == 0;
            for (JsonElement d : depts) {
                inDept |= own.contains(Store.text(d.getAsJsonObject(), "assetDeptId"));
            }
            if (inDept && (name == null || Store.text(t, "teacherName").contains(name.trim()))) {
                JsonObject school = store.one("schools", "schoolId", Store.text(t, "schoolId"));
                rows.add(Reply.obj("teacherId", Store.num(t, "teacherId", 0), "teacherName", Store.text(t, "teacherName"),
                        "gradeDesc", Store.text(t, "roleDesc"), "schoolName", school == null ? "" : Store.text(school, "schoolName")));
            }
        }
        return Reply.ok(Reply.array(page(req, rows, 15)));
    }

    /** Assets to distribute (any) or to recover (those with a user), by user, department, area and name or code. */
    private static JsonObject choose(Store store, Request req, boolean held, String userKey, String deptKey, String areaKey) {
        String text = req.str("assetNameOrCode");
        Predicate<JsonObject> shown = a -> (!held || !Store.text(a, "userTeacherId").isEmpty())
                && matches(req, a, userKey, "userTeacherId") && matches(req, a, deptKey, "deptId") && matches(req, a, areaKey, "areaId")
                && (text == null || Store.text(a, "templateName").contains(text) || Store.text(a, "assetCode").contains(text));
        return Reply.ok(Reply.obj("assetVoList", Reply.array(page(req, assets(store, shown), 10))));
    }

    /**
     * Distribution (to a user) or recovery (userId null: back into storage) of the listed assets
     * into a department's area. A part of an asset is split off into a new asset; nothing changes
     * unless every entry is valid.
     */
    private static JsonObject move(Store store, Request req, String userId, String deptKey, String areaKey) {
        String what = userId == null ? "回收" : "分配";
        if (userId != null && store.one("teachers", "teacherId", userId) == null) {
            return Reply.error(1, "请选择资产分配的使用人");
        }
        JsonObject dept = store.one("assetDepts", "assetDeptId", req.str(deptKey));
        String area = req.str(areaKey);
        if (dept == null || areaName(dept, area) == null) {
            return Reply.error(1, "请选择" + what + "的部门及存放地点");
        }
        JsonArray list = array(req, "list");
        if (list.size() == 0) {
            return Reply.error(1, "没有已选择的资产");
        }
        List<JsonObject> assets = new ArrayList<>();
        List<Integer> amounts = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            JsonObject a = store.one("assets", "assetCommodityId", Store.text(item, "assetCommodityId"));
            int n = a == null ? 0 : smallest(a, Store.num(item, "number", 0), Store.text(item, "endNnitName"));
            if (a == null || n <= 0 || n > Store.num(a, "number", 0) || (userId == null && Store.text(a, "userTeacherId").isEmpty())) {
                return Reply.error(2, "资产" + (a == null ? "" : Store.text(a, "assetCode")) + "不能" + what + "这个数量");
            }
            assets.add(a);
            amounts.add(n);
        }
        for (int i = 0; i < assets.size(); i++) {
            JsonObject a = assets.get(i);
            int left = Store.num(a, "number", 0) - amounts.get(i);
            if (left > 0) {
                a.addProperty("number", left);
                a = store.insert("assets", a.deepCopy());
                a.addProperty("assetCommodityId", nextId(store));
                a.addProperty("number", amounts.get(i));
            }
            a.addProperty("userTeacherId", userId);
            a.addProperty("deptId", Store.text(dept, "assetDeptId"));
            a.addProperty("areaId", area);
        }
        return Reply.done(what + "资产成功");
    }

    /** A quantity in one of a consumable's units as its smallest unit (unitNumber: how many of the next unit make one). */
    private static int smallest(JsonObject asset, int number, String unit) {
        JsonArray units = asset.has("unitList") ? asset.getAsJsonArray("unitList") : new JsonArray();
        for (int i = 0; i < units.size() - 1; i++) {
            if (units.get(i).getAsString().equals(unit)) {
                for (int j = i; j < units.size() - 1; j++) {
                    number *= asset.getAsJsonArray("unitNumber").get(j).getAsInt();
                }
            }
        }
        return number;
    }

    private static int nextId(Store store) {
        int max = 0;
        for (JsonElement e : store.table("assets")) {
            max = Math.max(max, Store.num(e.getAsJsonObject(), "assetCommodityId", 0));
        }
        return max + 1;
    }

    private static int count(Store store, Predicate<JsonObject> p) {
        return assets(store, p).size();
    }

    /** The assets that pass p, as the app shows them: department, area and user by name. */
    private static List<JsonObject> assets(Store store, Predicate<JsonObject> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("assets")) {
            JsonObject a = e.getAsJsonObject();
            if (p.test(a)) {
                JsonObject row = a.deepCopy();
                JsonObject dept = store.one("assetDepts", "assetDeptId", Store.text(a, "deptId"));
                JsonObject user = store.one("teachers", "teacherId", Store.text(a, "userTeacherId"));
                row.addProperty("assetDeptName", dept == null ? "" : Store.text(dept, "assetDeptName"));
                row.addProperty("areaName", dept == null ? "" : areaName(dept, Store.text(a, "areaId")));
                row.addProperty("teacherName", user == null ? "" : Store.text(user, "teacherName"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The name of the department's area, or null when the area is not the department's. */
    private static String areaName(JsonObject dept, String areaId) {
        for (JsonElement e : dept.getAsJsonArray("assetAreas")) {
            if (Store.text(e.getAsJsonObject(), "assetAreaId").equals(areaId)) {
                return Store.text(e.getAsJsonObject(), "areaName");
            }
        }
        return null;
    }

    /** An empty or absent filter passes every asset. */
    private static boolean matches(Request req, JsonObject asset, String param, String field) {
        String want = req.str(param);
        return want == null || want.isEmpty() || want.equals(Store.text(asset, field));
    }

    /** A list parameter, sent as JSON inside "data" or as JSON text. */
    private static JsonArray array(Request req, String key) {
        JsonElement e = req.params.get(key);
        if (e != null && e.isJsonPrimitive()) {
            e = new JsonParser().parse(e.getAsString());
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Page pageNo (from 1) of size rows. */
    private static List<JsonObject> page(Request req, List<JsonObject> rows, int size) {
        int from = Math.max(req.page(1), 0) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }
}
