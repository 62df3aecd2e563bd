/* Stand-in backend, home tab (FindFragment): banners, hot activities, paged news, a news page. */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class HomeRoutes {

    private static final int PAGE_SIZE = 10;

    private HomeRoutes() {
    }

    public static void register(Router r, final Store store) {
        r.add("api/teacher/appNews/getIndexInfo.do", req -> indexInfo(store, req));
        r.add("api/teacher/appNews/getNewsList.do", req -> Reply.ok(Reply.array(page(store, req, Math.max(req.page(0), 0)))));
        r.add("news/page.html", req -> newsPage(store, req));
    }

    private static JsonObject indexInfo(Store store, Request req) {
        List<JsonObject> banners = new ArrayList<>();
        List<JsonObject> activities = new ArrayList<>();
        for (JsonObject n : newest(store)) {
            if (n.has("banner") && n.get("banner").getAsBoolean()) {
                banners.add(item(req, n));
            }
            if (Store.num(n, "isActivity", 1) == 0 && Store.num(n, "activityStatus", 0) != 300) {
                activities.add(item(req, n));
            }
        }
        return Reply.ok(Reply.obj("bannerList", Reply.array(banners),
                "activityList", Reply.array(activities),
                "newsList", Reply.array(page(store, req, 0))));
    }

    /** Page p (0-based, PAGE_SIZE rows) of the news, newest first. */
    private static List<JsonObject> page(Store store, Request req, int p) {
        List<JsonObject> all = newest(store);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = p * PAGE_SIZE; i < Math.min(all.size(), (p + 1) * PAGE_SIZE); i++) {
            rows.add(item(req, all.get(i)));
        }
        return rows;
    }

    private static List<JsonObject> newest(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.table("news")) {
            all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> Store.text(b, "activityTime").compareTo(Store.text(a, "activityTime")));
        return all;
    }

    static JsonObject item(Request req, JsonObject n) {
        String url = req.abs("/news/page.html?newsId=" + Store.text(n, "newsId"));
        int status = Store.num(n, "activityStatus", 0);
        boolean activity = Store.num(n, "isActivity", 1) == 0;
        return Reply.obj("newsId", Store.num(n, "newsId", 0),
                "title", Store.text(n, "title"),
                "summary", Store.text(n, "summary"),
                "fileUrl", req.abs(Store.text(n, "fileUrl")),
                "newsUrl", url,
                "newsShareUrl", url,
                "isActivity", activity ? 0 : 1,
                "isActivityText", activity ? "活动" : "资讯",
                "activityStatus", status,
                "activityStatusText", status == 100 ? "未开始" : status == 200 ? "进行中" : status == 300 ? "已结束" : "",
                "activityTime", Store.text(n, "activityTime"));
    }

    private static Object newsPage(Store store, Request req) {
        JsonObject n = store.one("news", "newsId", req.str("newsId"));
        if (n == null) {
            return "<html><body><p>文章不存在</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + Store.text(n, "title") + "</title></head><body><h2>"
                + Store.text(n, "title") + "</h2><p>" + Store.text(n, "activityTime") + "</p><p>"
                + Store.text(n, "content") + "</p></body></html>";
    }
}
