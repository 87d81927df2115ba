package com.example.lib_skin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.example.lib_skin.callback.SkinStateListener;
import com.example.lib_skin.event.SkinEvent;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Skin engine. A skin pack is an APK that holds only resources (colors, drawables, mipmaps,
 * strings). loadSkin opens such a file as an extra resource source; screens then ask for resources
 * by name (getColor("main_color_blue"), getDrawable("switch_thumb"), ...) and get the pack's
 * resource of that name, or the app's own one when no pack is applied or the pack lacks the name
 * (the ...WithoutDefault variants give null instead). The applied pack is remembered in
 * SkinSharedPreferences and re-opened by init on the next start. After a load or reset a SkinEvent
 * is posted on the default EventBus.
 */
public class SkinManager {

    private static final String TAG = "SkinManager";
    /**
     * Skin name stored while a pack is applied.
     */
    static final String SKIN_NAME = "SKIN";

    private static final String TYPE_COLOR = "color";
    private static final String TYPE_DRAWABLE = "drawable";
    private static final String TYPE_MIPMAP = "mipmap";
    private static final String TYPE_STRING = "string";

    public enum State {
        /**
         * A load was asked for and is starting.
         */
        START,
        /**
         * The pack (or, for a reset, the app's own theme) is now applied.
         */
        SUCCESS,
        /**
         * The pack could not be opened; the previous skin stays applied.
         */
        FAILED
    }

    private static final SkinManager INSTANCE = new SkinManager();

    /**
     * The application context; the app's own resources are the fallback of every lookup.
     */
    private volatile Context mAppContext;
    /**
     * The applied pack, or null for the app's own theme. Replaced as a whole, so a lookup on another
     * thread sees either the old or the new pack, never a mix.
     */
    private volatile Skin mSkin;

    private static final class Skin {
        final Resources resources;
        final String packageName;
        final String path;

        Skin(Resources resources, String packageName, String path) {
            this.resources = resources;
            this.packageName = packageName;
            this.path = path;
        }
    }

    private SkinManager() {
    }

    /**
     * Called once from Application.onCreate. Re-applies the pack remembered from the last run; when
     * that file can no longer be opened, the app goes back to its own theme.
     */
    public static void init(Application application) {
        // bound to this start's application, with no pack open yet (not to one an earlier
        // Application of the same class loader left, as under a test host)
        INSTANCE.mAppContext = null;
        INSTANCE.mSkin = null;
        INSTANCE.attach(application);
        SkinSharedPreferences prefs = SkinSharedPreferences.getInstance();
        String path = prefs.getSkinPath();
        if (TextUtils.isEmpty(path) || !SKIN_NAME.equals(prefs.getSkinName())) {
            return;
        }
        Skin skin = INSTANCE.openSkin(path);
        if (skin != null) {
            INSTANCE.mSkin = skin;
        } else {
            Log.i(TAG, "saved skin can not be opened, back to the default skin: " + path);
            prefs.setSkin("", "");
        }
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the pack at skinPath and applies it. The activity, when it is a SkinStateListener, is
     * told START, then SUCCESS or FAILED.
     */
    public void loadSkin(String skinPath, Activity activity) {
        SkinStateListener listener = activity instanceof SkinStateListener ? (SkinStateListener) activity : null;
        notifyState(listener, State.START);
        if (activity != null) {
            attach(activity);
        }
        Skin skin = TextUtils.isEmpty(skinPath) ? null : openSkin(skinPath);
        if (skin == null) {
            Log.i(TAG, "loadSkin failed: " + skinPath);
            notifyState(listener, State.FAILED);
            return;
        }
        mSkin = skin;
        SkinSharedPreferences.getInstance().setSkin(SKIN_NAME, skinPath);
        Log.i(TAG, "loadSkin success: " + skinPath + " (" + skin.packageName + ")");
        EventBus.getDefault().post(new SkinEvent());
        notifyState(listener, State.SUCCESS);
    }

    /**
     * Goes back to the app's own theme and forgets the applied pack.
     */
    public void reset() {
        boolean changed = mSkin != null || !TextUtils.isEmpty(SkinSharedPreferences.getInstance().getSkinPath());
        mSkin = null;
        SkinSharedPreferences.getInstance().setSkin("", "");
        if (changed) {
            EventBus.getDefault().post(new SkinEvent());
        }
    }

    /**
     * reset() for a caller that may run before init; a context that is a SkinStateListener is told
     * SUCCESS.
     */
    public void reset(Context context) {
        if (context != null) {
            attach(context);
        }
        reset();
        if (context instanceof SkinStateListener) {
            notifyState((SkinStateListener) context, State.SUCCESS);
        }
    }

    /**
     * Path of the applied pack file, or "" for the app's own theme.
     */
    public String getSkinPath() {
        Skin skin = mSkin;
        return skin == null ? "" : skin.path;
    }

    public int getColor(String name) {
        Skin skin = mSkin;
        int id = skinId(skin, name, TYPE_COLOR);
        if (id != 0) {
            try {
                return ResourcesCompat.getColor(skin.resources, id, null);
            } catch (Resources.NotFoundException e) {
                Log.i(TAG, "skin color " + name + ": " + e);
            }
        }
        Context context = requireContext();
        return ResourcesCompat.getColor(context.getResources(), appId(context, name, TYPE_COLOR), context.getTheme());
    }

    public Drawable getDrawable(String name) {
        return getDrawable(name, TYPE_DRAWABLE, true);
    }

    /**
     * The pack's drawable of that name, or null when no pack is applied or the pack lacks it.
     */
    public Drawable getDrawableWithoutDefault(String name) {
        return getDrawable(name, TYPE_DRAWABLE, false);
    }

    public Drawable getMipmap(String name) {
        return getDrawable(name, TYPE_MIPMAP, true);
    }

    /**
     * The pack's mipmap of that name, or null when no pack is applied or the pack lacks it.
     */
    public Drawable getMipmapWithoutDefault(String name) {
        return getDrawable(name, TYPE_MIPMAP, false);
    }

    public String getString(String name) {
        Skin skin = mSkin;
        int id = skinId(skin, name, TYPE_STRING);
        if (id != 0) {
            try {
                return skin.resources.getString(id);
            } catch (Resources.NotFoundException e) {
                Log.i(TAG, "skin string " + name + ": " + e);
            }
        }
        Context context = requireContext();
        return context.getResources().getString(appId(context, name, TYPE_STRING));
    }

    private Drawable getDrawable(String name, String type, boolean withDefault) {
        Skin skin = mSkin;
        int id = skinId(skin, name, type);
        if (id != 0) {
            try {
                Drawable drawable = ResourcesCompat.getDrawable(skin.resources, id, null);
                if (drawable != null) {
                    return drawable;
                }
            } catch (Resources.NotFoundException e) {
                Log.i(TAG, "skin " + type + " " + name + ": " + e);
            }
        }
        if (!withDefault) {
            return null;
        }
        Context context = requireContext();
        return ResourcesCompat.getDrawable(context.getResources(), appId(context, name, type), context.getTheme());
    }

    private static int skinId(Skin skin, String name, String type) {
        if (skin == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        return skin.resources.getIdentifier(name, type, skin.packageName);
    }

    /**
     * The app's own resource id of that name. The resource table is named after the application
     * id; the R classes may sit in another package (the one of the Application class), so that one
     * is tried too.
     */
    private static int appId(Context context, String name, String type) {
        Resources resources = context.getResources();
        int id = TextUtils.isEmpty(name) ? 0 : resources.getIdentifier(name, type, context.getPackageName());
        if (id == 0 && !TextUtils.isEmpty(name)) {
            Package appPackage = context.getClass().getPackage();
            if (appPackage != null && !appPackage.getName().equals(context.getPackageName())) {
                id = resources.getIdentifier(name, type, appPackage.getName());
            }
        }
        if (id == 0) {
            throw new Resources.NotFoundException("No " + type + " resource named " + name);
        }
        return id;
    }

    private Context requireContext() {
        Context context = mAppContext;
        if (context == null) {
            throw new IllegalStateException("SkinManager.init(Application) has not been called");
        }
        return context;
    }

    private void attach(Context context) {
        if (mAppContext == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            mAppContext = appContext;
            SkinSharedPreferences.getInstance().init(appContext);
        }
    }

    private static void notifyState(SkinStateListener listener, State state) {
        if (listener != null) {
            listener.skinStateResultCallBack(state);
        }
    }

    /**
     * Opens the pack file as a Resources of its own: through PackageManager (the pack's package
     * name plus Resources for the archive), or, where that is not possible, through a new
     * AssetManager on the file, with the package name read from the pack's manifest. Null when the
     * file is missing or is not a resource package.
     */
    private Skin openSkin(String path) {
        Context context = mAppContext;
        if (context == null || TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        Resources resources = null;
        String packageName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, 0);
            if (info != null && info.applicationInfo != null && !TextUtils.isEmpty(info.packageName)) {
                info.applicationInfo.sourceDir = path;
                info.applicationInfo.publicSourceDir = path;
                resources = pm.getResourcesForApplication(info.applicationInfo);
                packageName = info.packageName;
            }
        } catch (Exception e) {
            Log.i(TAG, "PackageManager can not open " + path + ": " + e);
            resources = null;
            packageName = null;
        }
        if (resources == null) {
            try {
                AssetManager assetManager = AssetManager.class.getDeclaredConstructor().newInstance();
                Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
                Object cookie = addAssetPath.invoke(assetManager, path);
                if (!(cookie instanceof Integer) || (Integer) cookie == 0) {
                    return null;
                }
                packageName = readManifestPackage(assetManager, (Integer) cookie);
                Resources appResources = context.getResources();
                resources = new Resources(assetManager, appResources.getDisplayMetrics(), appResources.getConfiguration());
            } catch (Throwable e) {
                Log.i(TAG, "AssetManager can not open " + path + ": " + e);
                return null;
            }
        }
        if (resources == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        return new Skin(resources, packageName, path);
    }

    private static String readManifestPackage(AssetManager assetManager, int cookie) {
        XmlResourceParser parser = null;
        try {
            parser = assetManager.openXmlResourceParser(cookie, "AndroidManifest.xml");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "manifest".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "package");
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.i(TAG, "no package name in the skin manifest: " + e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return null;
    }
}
