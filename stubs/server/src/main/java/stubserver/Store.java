/*
 * Stand-in for the app's cloud server, which cannot be had here: the in-memory state of the
 * local replacement server (accounts, sessions, verification codes, per-account record tables,
 * the weight change log, catalogues and media given to it). Lives as long as the process.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** How long a login token lives. */
    static final long TOKEN_LIFE_MS = 30L * 24 * 60 * 60 * 1000;
    /** How long a verification code stays usable. */
    static final long CODE_LIFE_MS = 30L * 60 * 1000;

    static final class Account {
        long id;
        String email;
        /** As the app sends it (already an md5 hex); null until one is set. */
        String password;
        String googleSub;
        String phone = "";
        int weightUnit;
        int lengthUnit;
        int incsync = 1;
        long createdMs;
        long lastLoginMs;
        final Map<String, String> third = new LinkedHashMap<>();
        /** Set only by test code (StubServer.setMember); null means "not a member". */
        JsonObject member;
    }

    static final class Session {
        final String token;
        final long accountId;
        final boolean temp;
        final long expiresMs;

        Session(String token, long accountId, boolean temp, long expiresMs) {
            this.token = token;
            this.accountId = accountId;
            this.temp = temp;
            this.expiresMs = expiresMs;
        }
    }

    static final class Code {
        final String code;
        final int flag;
        final long expiresMs;

        Code(String code, int flag, long expiresMs) {
            this.code = code;
            this.flag = flag;
            this.expiresMs = expiresMs;
        }
    }

    /** One entry of the weight change log read by the delta sync. */
    static final class Change {
        final long sec;
        final long id;
        final long roleId;
        final String kind; // add, update, delete

        Change(long sec, long id, long roleId, String kind) {
            this.sec = sec;
            this.id = id;
            this.roleId = roleId;
            this.kind = kind;
        }
    }

    final SecureRandom random = new SecureRandom();
    private long nextAccountId = 1;
    private long nextId = 1;

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Pending verification codes by address (lower case). */
    final Map<String, Code> codes = new HashMap<>();
    /** Per-account record tables by kind name, each by record id in insertion order. */
    final Map<Long, Map<String, LinkedHashMap<Long, JsonObject>>> tables = new HashMap<>();
    final Map<Long, List<Change>> weightChanges = new HashMap<>();
    /** Catalogues given to the server (products, app releases, skins, dials, ...). */
    final Map<String, JsonElement> catalogs = new HashMap<>();
    /** Files served as media, by path. */
    final Map<String, byte[]> media = new HashMap<>();
    /** Rope serial numbers handed out, by device address. */
    final Map<String, String> ropeSerials = new HashMap<>();

    synchronized long newId() {
        return nextId++;
    }

    synchronized Account newAccount(String email) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.email = email;
        a.createdMs = System.currentTimeMillis();
        accounts.put(a.id, a);
        return a;
    }

    Account byEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (email.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    LinkedHashMap<Long, JsonObject> table(long accountId, String kind) {
        return tables.computeIfAbsent(accountId, k -> new HashMap<>())
                .computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    List<Change> changes(long accountId) {
        return weightChanges.computeIfAbsent(accountId, k -> new ArrayList<>());
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Four digits: the code screens have one box a digit. */
    String randomCode() {
        return String.format("%04d", random.nextInt(10_000));
    }

    void deleteAccount(long id) {
        accounts.remove(id);
        tables.remove(id);
        weightChanges.remove(id);
        sessions.values().removeIf(s -> s.accountId == id);
    }
}
