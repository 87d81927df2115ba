/*
 * The plain stand-in for the AI model behind the app's cloud server, which cannot be had here.
 * It answers the chat by text, the meal/day analysis and the plan generation in the shapes the
 * app parses, with content built only from the request and what this server stores: the chat
 * answer says it is the stand-in's and counts the message and its characters, the analysis adds
 * up the figures of the foods it was sent, a sport's calories come from its MET in the sport
 * library, and the plan repeats the daily calories and questionnaire it was given.
 * It recognises no image: a chat photo that reached the file store gets a recognition answer with
 * no foods in it (a nutrition-label photo, one with no nutrition info), one that did not is
 * refused; the other image calls keep the refusal in NewRoutes. Registered before NewRoutes, so
 * its routes are the ones answered.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

final class AiRoutes {
    private AiRoutes() {
    }

    /** The envelope's data for one chat answer; kept in "aiChat" so it can be rated. */
    private static JsonObject answer(StubServer s, Req r, int contentType, String text) {
        JsonObject b = r.obj();
        String now = Json.formatTime(System.currentTimeMillis());
        JsonObject o = new JsonObject();
        o.addProperty("id", s.store().newId());
        String session = Json.str(b, "sessionId");
        o.addProperty("sessionId", session == null || session.isEmpty() ? "stand-in-" + r.account.id : session);
        o.addProperty("contentType", contentType);
        o.addProperty("feedbackType", 0);
        o.addProperty("createTime", now);
        o.addProperty("updateTime", now);
        if (text != null) {
            JsonObject msg = new JsonObject();
            msg.addProperty("message", text);
            o.add("textMessage", msg);
        }
        s.store().table(r.account.id, "aiChat").put(Json.num(o, "id", 0), o);
        return o;
    }

    private static float sum(JsonArray foods, String key) {
        float total = 0;
        for (JsonElement e : foods) {
            if (e.isJsonObject()) {
                total += (float) Json.dbl(e.getAsJsonObject(), key, 0);
            }
        }
        return total;
    }

    private static JsonArray list(String... items) {
        JsonArray a = new JsonArray();
        for (String i : items) {
            a.add(i);
        }
        return a;
    }

    /**
     * Counts one use of the feature today when the "ai-limits" catalogue names it (uses read by
     * NewRoutes' /ai/usage/remaining); at the daily limit the call is refused with 158.
     */
    private static void use(StubServer s, Req r, String feature) throws StubServer.ApiError {
        JsonElement limits = s.catalogOf("ai-limits", new JsonObject());
        if (!limits.isJsonObject() || !limits.getAsJsonObject().has(feature)) {
            return;
        }
        JsonObject counter = s.store().table(r.account.id, "aiUse:" + Json.formatDay(System.currentTimeMillis()))
                .computeIfAbsent((long) feature.hashCode(), k -> new JsonObject());
        long count = Json.num(counter, "count", 0);
        if (count >= Json.num(limits.getAsJsonObject(), feature, 0)) {
            throw new StubServer.ApiError(158, "daily limit of " + feature + " reached");
        }
        counter.addProperty("count", count + 1);
    }

    static void register(StubServer s) {
        // The answer only counts: the account's message number and the question's length.
        s.addRoute("POST", "/ai/chat/text", true, r -> {
            use(s, r, "general_qa");
            String q = Json.str(r.obj(), "content");
            int n = s.store().table(r.account.id, "aiChat").size() + 1;
            return answer(s, r, 0, "Stand-in reply (no AI model here): message " + n + ", "
                    + (q == null ? 0 : q.length()) + " characters.").deepCopy();
        });
        // A chat photo: the file named by the address's path must be among the uploads; as no
        // image is recognised here, the answer is a recognition with no foods (no records).
        s.addRoute("POST", "/ai/chat/image", true, r -> {
            String url = Json.str(r.obj(), "imageUrl");
            int host = url == null ? -1 : url.indexOf("://");
            int path = host < 0 ? -1 : url.indexOf('/', host + 3);
            if (path < 0 || s.uploaded(url.substring(path + 1)) == null) {
                throw new StubServer.ApiError(StubServer.ERR_NOT_FOUND, "image " + url + " not found");
            }
            JsonObject dietData = new JsonObject();
            dietData.add("records", new JsonArray());
            JsonObject o = answer(s, r, 1, null);
            o.add("dietData", dietData);
            return o.deepCopy();
        });
        // A nutrition-label photo: as for a chat photo, the file must be among the uploads; no
        // label is read here, so the answer holds no nutritionInfo. Counts a "nutrition_label" use.
        s.addRoute("POST", "/ai/food/nutrition-tag", true, r -> {
            String url = Json.str(r.obj(), "imageUrl");
            int host = url == null ? -1 : url.indexOf("://");
            int path = host < 0 ? -1 : url.indexOf('/', host + 3);
            if (path < 0 || s.uploaded(url.substring(path + 1)) == null) {
                throw new StubServer.ApiError(StubServer.ERR_NOT_FOUND, "image " + url + " not found");
            }
            use(s, r, "nutrition_label");
            return new JsonObject();
        });
        // A sport's calories from its MET in the sport library: MET x weight (kg) x minutes / 60.
        s.addRoute("POST", "/ai/sport/calory", true, r -> {
            JsonObject b = r.obj();
            String sport = Json.str(b, "sportType");
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            JsonElement lib = s.catalogOf("sports", new JsonArray());
            for (JsonElement e : lib.isJsonArray() ? lib.getAsJsonArray() : new JsonArray()) {
                if (e.isJsonObject() && sport != null && sport.trim().equalsIgnoreCase(Json.str(e.getAsJsonObject(), "name"))) {
                    JsonObject exercise = new JsonObject();
                    exercise.addProperty("calorie", (float) (Json.dbl(e.getAsJsonObject(), "met", 0)
                            * Json.dbl(b, "weight", 0) * Json.dbl(b, "sportTime", 0) / 60));
                    o.addProperty("success", true);
                    o.add("exercise", exercise);
                }
            }
            return o;
        });
        // The analysis is the sum of the figures of the foods sent, under the meal asked for.
        s.addRoute("POST", "/ai/chat/food-analysis", true, r -> {
            JsonObject b = r.obj();
            JsonArray foods = b.has("foods") && b.get("foods").isJsonArray() ? b.getAsJsonArray("foods") : new JsonArray();
            JsonObject data = new JsonObject();
            data.addProperty("mealType", Json.str(b, "mealType"));
            data.addProperty("totalCalorie", sum(foods, "calory"));
            data.addProperty("totalCarbohydrate", sum(foods, "carbohydrate"));
            data.addProperty("totalProtein", sum(foods, "protein"));
            data.addProperty("totalFat", sum(foods, "fat"));
            JsonObject msg = new JsonObject();
            msg.addProperty("content", "Stand-in analysis (no AI model here) of " + foods.size() + " foods.");
            data.add("message", msg);
            JsonObject o = answer(s, r, 2, null);
            o.add("full_day".equals(Json.str(b, "mealType")) ? "fullDayData" : "singleMealData", data);
            return o.deepCopy();
        });
        s.addRoute("POST", "/ai/chat/feedback", true, r -> {
            long id = Json.num(r.obj(), "id", 0);
            JsonObject msg = s.store().table(r.account.id, "aiChat").get(id);
            if (msg == null) {
                throw new StubServer.ApiError(StubServer.ERR_NOT_FOUND, "message " + id + " not found");
            }
            msg.addProperty("feedbackType", Json.num(r.obj(), "feedbackType", 0));
            return msg.deepCopy();
        });
        // A week (Monday on) of daily plans at the calories the app computed, with one goal a day
        // kept in "aiPlanGoal" (toggled by NewRoutes); the plan is kept in "aiPlan".
        s.addRoute("POST", "/ai/plan/generate", true, r -> {
            JsonObject b = r.obj();
            long calories = Math.round(Json.dbl(b, "dayPlanCalory", 0));
            JsonObject q = s.store().table(r.account.id, "questionnaire").get(Json.num(b, "questionnaireId", -1));
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            String now = Json.formatTime(System.currentTimeMillis());
            JsonObject plan = new JsonObject();
            plan.addProperty("planId", s.store().newId());
            plan.addProperty("accountId", r.account.id);
            plan.addProperty("roleId", Json.num(b, "roleId", 0));
            plan.addProperty("questionnaireId", Json.num(b, "questionnaireId", 0));
            plan.addProperty("weekStartDate", Json.formatDay(day.getTimeInMillis()));
            plan.addProperty("lang", Json.str(b, "lang"));
            plan.addProperty("createTime", now);
            plan.addProperty("updateTime", now);
            JsonObject summary = new JsonObject();
            summary.addProperty("dietFocus", "Stand-in plan (no AI model here): " + calories + " kcal a day");
            summary.addProperty("behaviorFocus", q == null ? "" : "Pace: " + Json.str(q, "pace"));
            summary.addProperty("exerciseFocus", q == null ? "" : "Activity: " + Json.str(q, "dailyActivityStatus"));
            summary.addProperty("mindsetFocus", q == null ? "" : "Target weight: " + Json.dbl(q, "targetWeight", 0));
            plan.add("weeklySummary", summary);
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_YEAR, 1)) {
                String date = Json.formatDay(day.getTimeInMillis());
                JsonObject goal = new JsonObject();
                goal.addProperty("goalId", s.store().newId());
                goal.addProperty("goalType", "diet");
                goal.addProperty("content", "Eat " + calories + " kcal on " + date);
                goal.addProperty("completed", false);
                s.store().table(r.account.id, "aiPlanGoal").put(Json.num(goal, "goalId", 0), goal);
                JsonObject d = new JsonObject();
                d.addProperty("date", date);
                d.addProperty("calories", calories);
                d.addProperty("dietFocus", "Stand-in day plan: " + calories + " kcal");
                JsonObject rec = new JsonObject();
                rec.add("eatMore", list());
                rec.add("eatModerate", list());
                rec.add("eatLess", list());
                d.add("foodRecommendations", rec);
                d.addProperty("nutritionAdvice", "");
                JsonObject ex = new JsonObject();
                ex.addProperty("focus", "");
                ex.add("actions", list());
                d.add("exercise", ex);
                JsonArray goals = new JsonArray();
                goals.add(goal.deepCopy());
                d.add("goals", goals);
                d.addProperty("feedbackRating", -1);
                days.add(d);
                plan.addProperty("weekEndDate", date);
            }
            plan.add("dailyPlans", days);
            s.store().table(r.account.id, "aiPlan").put(Json.num(plan, "planId", 0), plan);
            return plan.deepCopy();
        });
    }
}
