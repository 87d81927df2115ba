/*
 * Stand-in for the app's cloud server, which cannot be had here: the routes of the later ApiImpl
 * calls (AI, food library, sport, pregnancy, data migration, subscription). There is no AI
 * service behind this server: AiRoutes (registered first) is its plain stand-in for chat text,
 * meal analysis, answer feedback and plan generation; every other call that needs one answers
 * ERR_NO_AI; everything else is stored, or read from catalogues given with putCatalog.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Locale;

final class NewRoutes {
    /** Answer of calls that need an AI model: this server has none. */
    static final int ERR_NO_AI = 503;

    private NewRoutes() {
    }

    /** The app URL-encodes free-text query values with '+' for blanks. */
    private static String text(Req r, String key) {
        String v = r.q(key);
        return v == null ? "" : v.replace('+', ' ').trim();
    }

    private static boolean matches(JsonElement e, String key) {
        if (!e.isJsonObject()) {
            return false;
        }
        String k = key.toLowerCase(Locale.ROOT);
        for (String field : new String[]{"name", "foodName", "title", "keywords", "alias"}) {
            String v = Json.str(e.getAsJsonObject(), field);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray filter(JsonElement catalog, String key) {
        JsonArray out = new JsonArray();
        if (catalog != null && catalog.isJsonArray()) {
            for (JsonElement e : catalog.getAsJsonArray()) {
                if (key.isEmpty() || matches(e, key)) {
                    out.add(e.deepCopy());
                }
            }
        }
        return out;
    }

    private static JsonArray byIds(JsonElement catalog, List<Long> ids) {
        JsonArray out = new JsonArray();
        if (catalog != null && catalog.isJsonArray()) {
            for (JsonElement e : catalog.getAsJsonArray()) {
                if (e.isJsonObject() && ids.contains(Json.num(e.getAsJsonObject(), "id", Long.MIN_VALUE))) {
                    out.add(e.deepCopy());
                }
            }
        }
        return out;
    }

    private static void noAi() throws StubServer.ApiError {
        throw new StubServer.ApiError(ERR_NO_AI, "no AI service behind this stand-in server");
    }

    private static void requireRole(StubServer s, Req r, long roleId) throws StubServer.ApiError {
        if (!s.store().table(r.account.id, "role").containsKey(roleId)) {
            throw new StubServer.ApiError(StubServer.ERR_NOT_FOUND, "role " + roleId + " not found");
        }
    }

    static void register(StubServer s) {
        // ---- AI: nothing here can answer these.
        for (String path : new String[]{"/ai/chat/image",
                "/ai/food/recognize/image", "/ai/food/recognize/text", "/ai/food/estimate",
                "/ai/food/nutrition-tag"}) {
            s.addRoute("POST", path, true, r -> {
                noAi();
                return null;
            });
        }
        // Daily limits come from the "ai-limits" catalogue ({featureType: limit}); uses are
        // counted per day by AiRoutes (chat by text: general_qa; label photo: nutrition_label).
        s.addRoute("GET", "/ai/usage/remaining", true, r -> {
            JsonElement limits = s.catalogOf("ai-limits", new JsonObject());
            String used = Json.formatDay(System.currentTimeMillis());
            JsonArray usages = new JsonArray();
            for (String type : text(r, "featureTypes").split(",")) {
                if (type.trim().isEmpty()) {
                    continue;
                }
                long limit = limits.isJsonObject() ? Json.num(limits.getAsJsonObject(), type.trim(), 0) : 0;
                JsonObject counter = s.store().table(r.account.id, "aiUse:" + used).get((long) type.trim().hashCode());
                long count = counter == null ? 0 : Json.num(counter, "count", 0);
                JsonObject u = new JsonObject();
                u.addProperty("featureType", type.trim());
                u.addProperty("dailyLimit", limit);
                u.addProperty("remainingCount", Math.max(0, limit - count));
                usages.add(u);
            }
            JsonObject o = new JsonObject();
            o.add("usages", usages);
            return o;
        });
        // ---- AI custom plan: questionnaires are stored; plans are generated in AiRoutes.
        s.addRoute("POST", "/ai/plan/questionnaire", true, r -> {
            JsonObject q = s.insertRecord(r, "questionnaire", r.obj());
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.num(q, "id", 0));
            return o;
        });
        s.addRoute("GET", "/ai/plan/questionnaire/status", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("regenerateRemaining", 0);
            o.addProperty("canModify", true);
            o.addProperty("questionnaires", s.store().table(r.account.id, "questionnaire").size());
            return o;
        });
        s.addRoute("GET", "/ai/plan/questionnaire/latest", true, r -> {
            JsonObject latest = null;
            for (JsonObject q : s.store().table(r.account.id, "questionnaire").values()) {
                latest = q;
            }
            return latest == null ? null : latest.deepCopy();
        });
        s.addRoute("GET", "/ai/plan", true, r -> {
            long qid = r.qLong("questionnaireId", 0);
            JsonObject found = null;
            for (JsonObject p : s.store().table(r.account.id, "aiPlan").values()) {
                if (qid <= 0 || Json.num(p, "questionnaireId", -1) == qid) {
                    found = p;
                }
            }
            return found == null ? null : found.deepCopy();
        });
        s.addRoute("POST", "/ai/plan/status", true, r -> {
            JsonObject st = new JsonObject();
            st.addProperty("status", Json.num(r.obj(), "status", 0));
            st.addProperty("updateTime", System.currentTimeMillis());
            s.store().table(r.account.id, "aiPlanStatus").put(0L, st);
            return st.deepCopy();
        });
        s.addRoute("PUT", "/ai/plan/goal/toggle/(\\d+)", true, r -> {
            long goalId = Long.parseLong(r.group(1));
            JsonObject goal = s.store().table(r.account.id, "aiPlanGoal").get(goalId);
            if (goal == null) {
                throw new StubServer.ApiError(StubServer.ERR_NOT_FOUND, "goal " + goalId + " not found");
            }
            goal.addProperty("completed", !goal.has("completed") || !goal.get("completed").getAsBoolean());
            return goal.deepCopy();
        });
        s.addRoute("POST", "/ai/plan/feedback", true, r -> {
            long planId = Json.num(r.obj(), "planId", -1);
            if (!s.store().table(r.account.id, "aiPlan").containsKey(planId)) {
                throw new StubServer.ApiError(StubServer.ERR_NOT_FOUND, "plan " + planId + " not found");
            }
            return s.insertRecord(r, "aiPlanFeedback", r.obj()).deepCopy();
        });
        // ---- Food library (the "foods" catalogue).
        s.addRoute("GET", "/food/search", true, r -> StubServer.pageList(
                filter(s.catalogOf("foods", new JsonArray()), text(r, "key")), r.qLong("page", 0), r.qLong("size", 0)));
        s.addRoute("GET", "/food/barcode", true, r -> {
            String code = text(r, "barcode");
            JsonElement foods = s.catalogOf("foods", new JsonArray());
            if (foods.isJsonArray()) {
                for (JsonElement e : foods.getAsJsonArray()) {
                    if (e.isJsonObject() && code.equals(Json.str(e.getAsJsonObject(), "barcode"))) {
                        return e;
                    }
                }
            }
            throw new StubServer.ApiError(StubServer.ERR_NOT_FOUND, "no food with barcode " + code);
        });
        s.addRoute("GET", "/food/list", true, r ->
                byIds(s.catalogOf("foods", new JsonArray()), Json.ids(r.q("ids"))));
        // ---- Sport library (the "sports" catalogue) and the account's own sports and records.
        s.addRoute("GET", "/sport/shared/list", true, r -> StubServer.pageOf(
                filter(s.catalogOf("sports", new JsonArray()), text(r, "key")), r.qLong("page", 0), r.qLong("size", 0)));
        s.addRoute("GET", "/sport/search", true, r -> filter(s.catalogOf("sports", new JsonArray()), text(r, "key")));
        s.addRoute("GET", "/sport/list", true, r -> {
            List<Long> ids = Json.ids(r.q("ids"));
            JsonArray out = byIds(s.catalogOf("sports", new JsonArray()), ids);
            for (JsonObject c : s.store().table(r.account.id, "customSport").values()) {
                if (ids.contains(Json.num(c, "id", -1))) {
                    out.add(c.deepCopy());
                }
            }
            return out;
        });
        s.addRoute("GET", "/sport/custom", true, r -> {
            long roleId = r.qLong("roleId", 0);
            JsonArray all = s.listRecords(r, "customSport",
                    o -> roleId <= 0 || Json.num(o, "role_id", -1) == roleId, null);
            return StubServer.pageOf(all, r.qLong("page", 0), r.qLong("size", 0));
        });
        s.addRoute("POST", "/sport/custom", true, r -> {
            long roleId = r.qLong("roleId", 0);
            requireRole(s, r, roleId);
            JsonElement body = r.json();
            if (body == null || !body.isJsonArray()) {
                throw new StubServer.ApiError(StubServer.ERR_PARAM, "a list of sports is expected");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("role_id", roleId);
                c.addProperty("account_id", r.account.id);
                out.add(s.insertRecord(r, "customSport", c).deepCopy());
            }
            return out;
        });
        // An update answers the one sport it changed (the app reads a single object here).
        s.addRoute("PUT", "/sport/custom/(\\d+)", true,
                r -> s.updateRecord(r, "customSport", Long.parseLong(r.group(1)), r.obj()).deepCopy());
        s.addRoute("DELETE", "/sport/custom/batch", true, r -> s.deleteRecords(r, "customSport", Json.ids(r.q("ids"))));
        s.addRoute("GET", "/sport/record", true, r -> {
            long roleId = r.qLong("roleId", 0);
            long from = r.qLong("from", 0);
            JsonArray all = s.listRecords(r, "sportRecord",
                    o -> (roleId <= 0 || Json.num(o, "roleId", -1) == roleId) && Json.num(o, "id", 0) > from,
                    (a, b) -> Long.compare(Json.num(a, "id", 0), Json.num(b, "id", 0)));
            return StubServer.pageList(all, 0, r.qLong("size", 0));
        });
        s.addRoute("POST", "/sport/record", true, r -> {
            long roleId = r.qLong("roleId", 0);
            requireRole(s, r, roleId);
            JsonElement body = r.json();
            if (body == null || !body.isJsonArray()) {
                throw new StubServer.ApiError(StubServer.ERR_PARAM, "a list of sport records is expected");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("roleId", roleId);
                c.addProperty("accountId", r.account.id);
                c.remove("createTime");
                JsonObject stored = s.insertRecord(r, "sportRecord", c);
                if (e.getAsJsonObject().has("createTime")) {
                    stored.add("createTime", e.getAsJsonObject().get("createTime"));
                }
                out.add(stored.deepCopy());
            }
            return out;
        });
        s.addRoute("PUT", "/sport/record/(\\d+)", true,
                r -> s.updateRecord(r, "sportRecord", Long.parseLong(r.group(1)), r.obj()).deepCopy());
        s.addRoute("DELETE", "/sport/record/batch", true, r -> s.deleteRecords(r, "sportRecord", Json.ids(r.q("ids"))));
        // ---- Pregnancy.
        s.addRoute("POST", "/pregnancy", true, r -> {
            JsonObject b = r.obj();
            requireRole(s, r, Json.num(b, "roleId", -1));
            return s.insertRecord(r, "pregnancy", b).deepCopy();
        });
        s.addRoute("PUT", "/pregnancy/(\\d+)", true, r ->
                s.updateRecord(r, "pregnancy", Long.parseLong(r.group(1)), r.obj()).deepCopy());
        s.addRoute("GET", "/pregnancy", true, r -> {
            long roleId = r.qLong("roleId", 0);
            return s.listRecords(r, "pregnancy", o -> roleId <= 0 || Json.num(o, "roleId", -1) == roleId, null);
        });
        // ---- Data migration: a one-hour token naming the role whose data may be moved.
        s.addRoute("GET", "/migration/token", true, r -> {
            long roleId = r.qLong("roleId", -1);
            requireRole(s, r, roleId);
            JsonObject t = new JsonObject();
            t.addProperty("token", s.store().randomToken());
            t.addProperty("expire", System.currentTimeMillis() + 3_600_000L);
            t.addProperty("roleId", roleId);
            s.store().table(r.account.id, "migrationToken").put(s.store().newId(), t);
            JsonObject o = new JsonObject();
            o.add("token", t.get("token"));
            o.add("expire", t.get("expire"));
            return o;
        });
        // ---- Subscription: reports the membership test code set, else none, with the figures of
        // the latest Play order for its product: the price as the app sums it (micros) and its
        // currency, the plan type in months of the recurring (last) phase, renewing automatically
        // while that phase recurs without end (Play's recurrenceMode 1).
        s.addRoute("GET", "/account/vip/subscription", true, r -> {
            JsonObject m = r.account.member;
            if (m == null) {
                return null;
            }
            JsonObject product = new JsonObject();
            for (JsonElement e : s.listRecords(r, "order", null, null)) {
                JsonElement products = e.getAsJsonObject().get("products");
                for (JsonElement p : products != null && products.isJsonArray() ? products.getAsJsonArray() : new JsonArray()) {
                    if (p.isJsonObject() && p.getAsJsonObject().get("productId") != null
                            && p.getAsJsonObject().get("productId").equals(m.get("productId"))) {
                        product = p.getAsJsonObject();
                    }
                }
            }
            JsonElement phases = product.get("pricingPhases");
            JsonObject recurring = phases != null && phases.isJsonArray() && phases.getAsJsonArray().size() > 0
                    ? phases.getAsJsonArray().get(phases.getAsJsonArray().size() - 1).getAsJsonObject() : new JsonObject();
            String period = Json.str(recurring, "billingPeriod");
            int months = period != null && period.matches("P\\d+[MY]")
                    ? Integer.parseInt(period.substring(1, period.length() - 1)) * (period.endsWith("Y") ? 12 : 1) : 0;
            JsonObject o = new JsonObject();
            o.addProperty("activationDate", Json.formatTime(Json.num(m, "vipStartTime", 0)));
            o.addProperty("paymentMethod", "google");
            o.addProperty("currency", Json.str(product, "priceCurrencyCode"));
            o.addProperty("price", Json.num(product, "priceAmountMicros", 0));
            o.addProperty("planType", months);
            o.addProperty("autoRenewEnabled", Json.num(recurring, "recurrenceMode", 0) == 1);
            o.addProperty("nextBillingDate", Json.formatTime(Json.num(m, "vipEndTime", 0)));
            o.add("linkedPurchaseToken", null);
            o.add("productId", m.get("productId"));
            return o;
        });
        // One history record per submitted Play order: paid at purchaseTime, for the period of
        // the order's first pricing phase (P1M, P3M, P1Y, ...; planType in months, 0 for days).
        s.addRoute("GET", "/account/vip/subscription/history", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.listRecords(r, "order", null, null)) {
                JsonObject in = e.getAsJsonObject();
                long bought = Json.num(in, "purchaseTime", 0);
                JsonObject phase = null;
                JsonElement products = in.get("products");
                if (products != null && products.isJsonArray() && products.getAsJsonArray().size() > 0) {
                    JsonElement phases = products.getAsJsonArray().get(0).getAsJsonObject().get("pricingPhases");
                    if (phases != null && phases.isJsonArray() && phases.getAsJsonArray().size() > 0) {
                        phase = phases.getAsJsonArray().get(0).getAsJsonObject();
                    }
                }
                String period = phase == null ? null : Json.str(phase, "billingPeriod");
                java.util.Calendar end = java.util.Calendar.getInstance();
                end.setTimeInMillis(bought);
                int months = 0;
                if (period != null && period.matches("P\\d+[DWMY]")) {
                    int n = Integer.parseInt(period.substring(1, period.length() - 1));
                    switch (period.charAt(period.length() - 1)) {
                        case 'Y': months = 12 * n; end.add(java.util.Calendar.YEAR, n); break;
                        case 'M': months = n; end.add(java.util.Calendar.MONTH, n); break;
                        case 'W': end.add(java.util.Calendar.DAY_OF_YEAR, 7 * n); break;
                        default: end.add(java.util.Calendar.DAY_OF_YEAR, n); break;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", 1);
                o.addProperty("createTime", Json.formatTime(bought));
                o.addProperty("startTime", Json.formatTime(bought));
                o.addProperty("endTime", Json.formatTime(end.getTimeInMillis()));
                o.addProperty("planType", months);
                o.addProperty("source", "google");
                o.addProperty("currencyCode", phase == null ? null : Json.str(phase, "priceCurrencyCode"));
                o.addProperty("amount", phase == null ? 0 : Json.num(phase, "priceAmountMicros", 0));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.addRoute("GET", "/account/vip/discount/list", true, r -> {
            // the Me tab reads an object whose content is the offer list as a JSON string
            JsonObject o = new JsonObject();
            o.addProperty("content", s.catalogOf("discounts", new JsonArray()).toString());
            return o;
        });
        s.addRoute("GET", "/purchase/exit-strategy/preview", true, r -> {
            String scene = text(r, "scene");
            JsonElement all = s.catalogOf("exit-strategies", new JsonArray());
            if (all.isJsonArray()) {
                for (JsonElement e : all.getAsJsonArray()) {
                    if (e.isJsonObject() && scene.equals(Json.str(e.getAsJsonObject(), "scene"))) {
                        return e;
                    }
                }
            }
            return null;
        });
        s.addRoute("POST", "/purchase/exit-strategy/track", true, r -> {
            JsonObject b = r.obj();
            if (!Json.has(b, "event")) {
                throw new StubServer.ApiError(StubServer.ERR_PARAM, "event is missing");
            }
            return new JsonPrimitive(Json.num(s.insertRecord(r, "exitStrategyTrack", b), "id", 0));
        });
    }
}
