/*
 * Builds and migrates the app's SQLite schema and offers small insert, update, query and delete
 * helpers over one process-wide helper object. getInstance lazily creates that object, and
 * SQLiteOpenHelper then runs onCreate for a new file or onUpgrade for an older one on the first
 * database open. Both paths end in createTablesV25, which runs table definitions held by other
 * helper classes and adds nutrient columns to local_food_data after isTableColumnExist checks each
 * one. Every method that opens the database itself synchronizes on the instance. The overloads
 * that take a SQLiteDatabase leave locking, transactions and errors to the caller, and close is
 * overridden empty so the shared connection stays open.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.solbevio.code.util.LogUtil;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Single shared SQLiteOpenHelper for solbevio.db, reached through getInstance. onCreate builds the
 * full current schema in one pass. onUpgrade brings older files up to the same schema step by
 * step.
 */
public class DBUtil extends SQLiteOpenHelper {

    /**
     * Tag passed to LogUtil by the upgrade log line and by the catch blocks in update and delete.
     */
    public static final String TAG = "DBUtil";

	public static final String DB_NAME = "solbevio.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
	 * the file's version is lower. The highest step in onUpgrade is the "< 25" block, so a file
	 * already at 25 runs no step.
	 */
	public static final int DB_VERSION = 25;

	/**
	 * Callers take this lock through the getters. This class's own methods never acquire it and
	 * rely on synchronized(this) instead.
	 */
	private ReentrantReadWriteLock mReentrantReadWriteLock = new ReentrantReadWriteLock();
    private Lock mReadLock = mReentrantReadWriteLock.readLock();
    private Lock mWriteLock = mReentrantReadWriteLock.writeLock();

    public Lock getReadLock() {
        return mWriteLock;
    }

    /**
     * Returns the shared lock object. Callers must pair their own lock() and unlock(), because
     * nothing here releases it for them.
     */
    public Lock getWriteLock() {
        return mWriteLock;
    }

	private Context context;

	/**
	 * Private, so getInstance is the only way to build the helper and the process holds a single
	 * instance.
	 */
	private DBUtil(Context context) {
		// A null CursorFactory gives the default cursor type.
		super(context, DB_NAME, null, DB_VERSION);
		// Keeps the application context rather than the caller's, so the long-lived singleton does
		// not hold on to an Activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * Called only when the file has no stored version, inside the helper's transaction. It creates
	 * every table at its version-25 shape, so no onUpgrade step runs afterwards. Each statement
	 * uses "if not exists".
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建角色信息表
		db.execSQL("create table if not exists cs_role ("
				+ "id integer not null, "// 角色ID
				+ "account_id integer not null, "// 用户ID
				+ "nickname varchar(20) not null, "// 角色名
				+ "height integer not null,"// 角色身高
				+ "sex varchar(2) not null,"// 角色性别
				+ "birthday date not null,"// 角色生日
				+ "create_time varchar(32),"// 创建时间
				+ "modify_time varhcar(32),"// 修改时间
				+ "current_state tinyint,"// 当前状态
				+ "period_time varhcar(32),"// 生理期日期时间
				+ "icon_image_path varhcar(32),"// 角色头像
				+ "icon_image_create_time varhcar(32),"// 头像生成时间
				+ "sync_time varhcar(32)," // 同步时间
				+ "weight_goal float null" + ")");
        // The composite key with "on conflict replace" means a second reading for the same role at
        // the same weight_time overwrites the first. For example, two inserts for role 3 with
        // identical weight_time leave one row, holding the later values.
        db.execSQL("create table if not exists cs_role_data ("
                + "id bigint not null, "//id
                + "weight float null,"//体重
                + "weight_time date null,"//体重时间
                + "bmi float null,"//体重bmi
                + "axunge float null,"//体脂
                + "bone integer null,"//骨量
                + "muscle float null,"//肌肉量
                + "water float null,"//身体水分
                + "metabolism float null,"//基础代谢
                + "body_age float null,"//身体年龄
                + "viscera float null,"//内脏脂肪
                + "account_id integer not null, "//用户ID
                + "role_id integer not null,"//角色ID
                + "sync_time date null,"//同步时间
                + "isdelete integer not null," // 是删除的数据
                + "scaleweight varchar(20) null," //体重秤蓝牙mac
                + "scaleproperty integer null," //体重秤设备特性
                + "productid integer not null,"//产品id
                + "height integer null," // 记录秤数据产生时的身高
                + "sex integer null,"// 记录秤数据产生时的性别
                + "age integer null,"// 记录秤数据产生时的年龄
                + "r1 float null,"
                + "score integer null,"
                + "bw float null,"
                + "rn8 text,"
                + "primary key(role_id,weight_time) on conflict replace"
                + ")");
        // 创建体重日表
        db.execSQL("create table if not exists cs_role_data_day("
                + "id bigint not null, "//id
                + "weight float null," // 体重
                + "weight_time date null," // 体重时间
                + "bmi float null,"// 体重bmi
                + "axunge float null,"// 体脂
                + "bone float null,"// 骨量
                + "muscle float null,"// 肌肉量
                + "water float null,"// 身体水分
                + "metabolism float null,"// 基础代谢
                + "body_age float null,"// 身体年龄
                + "viscera float null,"// 内脏脂肪
                + "account_id integer not null, "//用户ID
                + "role_id integer not null,"// 角色ID
                + "sync_time date null"// 同步时间
                + ")");
        // 创建体重周表
        db.execSQL("create table if not exists cs_role_data_week ("
                + "id bigint not null, "//id
                + "weight float null," // 体重
                + "weight_time date null," // 体重时间
                + "bmi float null,"// 体重bmi
                + "axunge float null,"// 体脂
                + "bone float null,"// 骨量
                + "muscle float null,"// 肌肉量
                + "water float null,"// 身体水分
                + "metabolism float null,"// 基础代谢
                + "body_age float null,"// 身体年龄
                + "viscera float null,"// 内脏脂肪
                + "account_id integer not null, "//用户ID
                + "role_id integer not null,"// 角色ID
                + "sync_time date null"// 同步时间
                + ")");
        // 创建体重月表
        db.execSQL("create table if not exists cs_role_data_month ("
                + "id bigint not null, "//id
                + "weight float null," // 体重
                + "weight_time date null," // 体重时间
                + "bmi float null,"// 体重bmi
                + "axunge float null,"// 体脂
                + "bone float null,"// 骨量
                + "muscle float null,"// 肌肉量
                + "water float null,"// 身体水分
                + "metabolism float null,"// 基础代谢
                + "body_age float null,"// 身体年龄
                + "viscera float null,"// 内脏脂肪
                + "account_id integer not null, "//用户ID
                + "role_id integer not null,"// 角色ID
                + "sync_time date null"// 同步时间
                + ")");

        // 体重提醒表
        db.execSQL("create table if not exists cs_weight_remind("
                + "id integer not null, "
                + "account_id integer not null, "
                + "remind_time varchar(20) null, "
                + "is_open integer not null, "
                + "mon_open integer, "
                + "tue_open integer, "
                + "wed_open integer, "
                + "thu_open integer, "
                + "fri_open integer, "
                + "sat_open integer, "
                + "sun_open integer, "
                + "once_open integer"
                + ")");

        //创建推送消息表
        db.execSQL("create table if not exists cs_push_data (id integer not null, categories integer not null, uri varchar(32), cover varchar(32),"
                + "title varhcar(32),ts bigint,localUrl varchar(32))");


        //创建同步数据表
        db.execSQL("create table if not exists cs_sync_log (" +
                "role_id integer not null, " +
                "account_id integer not null, " +
                "start bigint," +
                "end bigint,"+
                "lastsync bigint,"+
                "primary key(role_id) on conflict replace" +
                ")");

        // unique(weight_time) with replace keys this table on time alone, across accounts. Two
        // readings at the same instant collapse into one row.
        db.execSQL("create table if not exists cs_tmp_weight_data(" +
                "id integer primary key, " +
                "weight float null," +
                "weight_time date not null," +
                "impedance float null," +
                "scaleweight varchar(20) null," +
                "scaleproperty integer null," +
                "account_id bigint not null, " +
                "productid integer not null," +
                "unique(weight_time) on conflict replace)");

        //scale info data
        db.execSQL("create table if not exists cs_scaleinfo_data(" +
                "name text," +
                "mac text," +
                "type_id integer not null," +
                "product_id integer not null," +
                "version integer not null," +
                "name_no integer not null," +
                "procotalType text not null)");

        // 反馈问题表
        db.execSQL("create table if not exists cs_feedback_data (" +
                "id bigint UNIQUE, " +
                "account_id bigint, " +
                "content text, " +
                "ts bigint," +
                "nts bigint," +
                "appid text," +
                "ua text," +
                "status text," +
                "auid text," +
                "reply integer," +
                "unique(id) on conflict replace" +
                ")");
        // 反馈问题回复表
        db.execSQL("create table if not exists cs_feedback_reply_data (" +
                "id bigint UNIQUE, " +
                "account_id bigint, " +
                "fid bigint," +//问题ID
                "content text, " +
                "ua text," +
                "ts bigint," +
                "nts bigint," +
                "rtype text," +
                "adminid bigint," +//回复者ID
                "auid text," +
                "unique(id) on conflict replace" +
                ")");
        //创建饮水目标表
        db.execSQL("create table if not exists cs_water_target (id bigint UNIQUE, account_id bigint, role_id bigint, date date, target_value integer," +
                "update_time text," +
                "unique(id) on conflict replace)");
        //创建饮水类型表
        db.execSQL("create table if not exists cs_drink_type (id bigint UNIQUE, name text, drink_key_i18n text, flowRate integer, capacity integer, " +
                "isOpen integer, indexNum integer, colorStr text, imageName text, " +
                "unique(id) on conflict replace)");
        //创建饮水表
        db.execSQL("create table if not exists cs_water (id bigint UNIQUE, role_id bigint, date date, time date, water_intake integer," +
                "water_inflow integer,drinkTypeId bigint," +
                "unique(id) on conflict replace)");
        //开通vip记录
        db.execSQL("create table if not exists vip_purchase (id bigint UNIQUE, account_id integer not null, orderId text, json text, vipAuthed integer, " +
                        "unique(id) on conflict replace)");

        //计步表
        db.execSQL("create table if not exists cs_step (id bigint, role_id bigint, account_id bigint, step integer, calories float, distance float, duration integer, syncFlag integer, create_time date, " +
                "primary key(role_id, account_id, create_time) on conflict replace)");
        //运动表
        db.execSQL("create table if not exists cs_sport_data (id bigint, role_id bigint, account_id bigint, sport_type integer, start_timestamp bigint, duration_seconds bigint, calories float, steps bigint, " +
                "syncFlag integer, heart_rate integer, create_time date, primary key(role_id, account_id, create_time) on conflict replace)");
        //睡眠表
        db.execSQL("create table if not exists cs_sleep_data (id bigint, role_id bigint, account_id bigint, start bigint, duration bigint, syncFlag integer, sleep_quality integer, " +
                "create_time date, primary key(role_id, account_id, create_time) on conflict replace)");
        //心率表
        db.execSQL("create table if not exists cs_heart_rate (id bigint, role_id bigint, account_id bigint, heart_rate integer, syncFlag integer, create_time date, " +
                "primary key(role_id, account_id, create_time) on conflict replace)");
        //血氧表
        db.execSQL("create table if not exists cs_blood_ox (id bigint, role_id bigint, account_id bigint, blood_oxygen integer, syncFlag integer, create_time date, " +
                "primary key(role_id, account_id, create_time) on conflict replace)");
        //血压表
        db.execSQL("create table if not exists cs_blood_pressure (id bigint, role_id bigint, account_id bigint, high_pressure integer, low_pressure integer, syncFlag integer, " +
                "create_time date, primary key(role_id, account_id, create_time) on conflict replace)");
        //血糖表
        db.execSQL("create table if not exists cs_blood_sugar (id bigint, role_id bigint, account_id bigint, blood_sugar float, syncFlag integer, create_time date, " +
                "primary key(role_id, account_id, create_time) on conflict replace)");
        //围度表
        db.execSQL("create table if not exists cs_body_circum (id bigint, account_id bigint, role_id bigint, syncFlag integer, upload_date date, measurement_date date, " +
                "neck_girth float, shoulder float, chest float, waistline float, left_arm float, right_arm float, left_thigh float, right_thigh float, left_calf float, right_calf float, hips float, " +
                "left_down_arm float, right_down_arm float, up_abdomen float, down_abdomen float, " +
                "primary key(role_id, account_id, measurement_date) on conflict replace)");

        // Keyed on role, account and startTime, so re-syncing a session with the same start
        // replaces the stored row.
        db.execSQL("create table if not exists rope_skip_data (id bigint, role_id bigint, account_id bigint, type integer, startTime date, endTime date, file varhcar(32), fileVer integer, duration integer, " +
                "calorie integer, num integer, maxOnceNum integer, pauseTimes integer, fastestSpeed integer, avgSpeed integer, createTime date, syncFlag integer, primary key(role_id, account_id, startTime) on conflict replace)");
        //皮肤库
        db.execSQL("create table if not exists cs_skins (id bigint, role_id bigint, account_id bigint, name text, androidSkinPackageUrl text, androidFreeDays integer, coverImageUrl text, previewImageUrl text, mainColor text, " +
                "backgroundColor text, createTime date, onlineTime date, freeUseStartTime bigint, freeUseEndTime bigint, primary key(id, account_id, role_id) on conflict ignore)");
        //体重备注表
        db.execSQL("create table if not exists cs_weight_status (id integer primary key on conflict replace autoincrement, weightId bigint, account_id bigint, role_id bigint, syncFlag integer, mood integer, " +
                "exerciseIntensity integer, defecationNum integer, specialCase integer, remark text, createTime date, updateTime date)");

        //饮食表
        db.execSQL("create table if not exists food_data (_id integer primary key,id bigint, roleId bigint, accountId bigint, name text, quantity float, unit text, calory integer, " +
                "carbohydrate float, fat float, protein float, targetValue integer, date date, uploadTime date, ftype text, img text, syncFlag integer, unique(_id) on conflict replace)");

        //体成分表
        db.execSQL("create table if not exists body_measure_data (_id integer primary key,id bigint, accountId bigint, roleId bigint, weight float, bmi float, axunge float, bone float, muscle float, " +
                "water float, metabolism integer, bodyAge integer, viscera integer, weightTime date, phone text, uploadTime date, scaleweight text, scaleproperty integer, " +
                "productid text, r1 integer, score integer, bw float, age integer, sex integer, height integer, rn8 text, mid text, venueId text, deviceCode text, proteinRate float, " +
                "skeletalMuscle float, heartRate integer, wl float, hl float, whr float, wc float, mc float, fc float, bt integer, other text, source text, " +
                "unique(id, accountId, roleId) on conflict replace)");
        //体重图片表
        db.execSQL("create table if not exists cs_weight_img (id integer primary key on conflict replace autoincrement, weightId bigint, account_id bigint, role_id bigint, syncFlag integer, img text, createTime date, updateTime date)");
        //本地添加食物库表
        db.execSQL("create table if not exists local_food_data (_id integer primary key,id bigint, accountId bigint, name text, quantity float, unit text, calory integer, " +
                "carbohydrate float, fat float, protein float, imageUrl text, syncFlag integer, createTime date, updateTime date, unique(_id) on conflict replace)");
        //轻断食表
        db.execSQL("create table if not exists cs_fasting_record (_id integer primary key on conflict replace autoincrement, id bigint, roleId bigint, accountId bigint, startTime date, endTime date, fastingHours integer, " +
                "eatingHours integer, complete integer, syncFlag integer, createTime date)");
        // Must run after local_food_data is created above, because createTablesV25 alters that
        // table to add columns.
        createTablesV25(db);
    }



	/**
	 * Each step is an independent "if" on oldVersion, so an old file runs every later step in
	 * order. For example, oldVersion 22 runs the < 23, < 24 and < 25 blocks. Everything runs
	 * inside the helper's transaction, so an uncaught exception rolls the whole upgrade back and
	 * the stored version stays at oldVersion.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Records both versions before any step runs, which shows where a failed upgrade started.
        LogUtil.i(TAG, "onUpgrade from " + oldVersion + " to " + newVersion);
        // "<= 3" is the same test as "< 4". Files from version 3 or earlier gain the push table
        // here.
        if (oldVersion <= 3) {
            //创建推送消息表
            db.execSQL("create table if not exists cs_push_data (id integer not null, categories integer not null, uri varchar(32), cover varchar(32),"
                    + "title varhcar(32),ts bigint,localUrl varchar(32))");
        }

        // isdelete is added with no declared type. Existing rows read the default '0'.
        if (oldVersion <= 4) {
            // 添加新字段
            db.execSQL("ALTER TABLE cs_role_data ADD isdelete DEFAULT '0'");//是否删除
            //创建同步数据表
            db.execSQL("create table if not exists cs_sync_log (" +
                    "role_id integer not null, " +
                    "account_id integer not null, " +
                    "start bigint," +
                    "end bigint,"+
                    "lastsync bigint,"+
                    "primary key(role_id) on conflict replace" +
                    ")");
        }

        // Rows already in cs_role_data receive the defaults: an empty scaleweight, scaleproperty 1
        // and productid 0.
        if (oldVersion < 6) {
            // 表增加字段
            db.execSQL("ALTER TABLE cs_role_data ADD scaleweight VARCHAR(20) DEFAULT ''");//设备ID
            db.execSQL("ALTER TABLE cs_role_data ADD scaleproperty INT DEFAULT 1");//设备属性
            db.execSQL("ALTER TABLE cs_role_data ADD productid INT DEFAULT 0");//设备型号
        }
        // The temp table is created with productid already present, which the < 11 check below
        // relies on.
        if (oldVersion < 7) {
            db.execSQL("create table if not exists cs_tmp_weight_data(" +
                    "id integer primary key, " +
                    "weight float null," +
                    "weight_time date not null," +
                    "impedance float null," +
                    "scaleweight varchar(20) null," +
                    "scaleproperty integer null," +
                    "account_id bigint not null, " +
                    "productid integer not null," +
                    "unique(weight_time) on conflict replace)");
            // ADD COLUMN with DEFAULT 0 gives every existing reading height, sex and age of 0
            // rather than null.
            db.execSQL("ALTER TABLE cs_role_data ADD COLUMN  height integer DEFAULT 0");//记录秤数据产生时身高
            db.execSQL("ALTER TABLE cs_role_data ADD COLUMN  sex integer DEFAULT 0");//记录秤数据产生时性别
            db.execSQL("ALTER TABLE cs_role_data ADD COLUMN  age integer DEFAULT 0");//记录秤数据产生时年龄
            db.execSQL("ALTER TABLE cs_role_data ADD COLUMN r1 float DEFAULT 0");
        }
        if(oldVersion<8){
            // score and bw also default to 0 for rows recorded before this step.
            db.execSQL("ALTER TABLE cs_role_data ADD COLUMN  score integer DEFAULT 0");
            db.execSQL("ALTER TABLE cs_role_data ADD COLUMN  bw float DEFAULT 0");
        }
        if(oldVersion<9){
            // Plain DROP TABLE fails if the table is absent. For files at version 4 or below, the
            // earlier step has just created it. Any stored sync rows are discarded when the table
            // is recreated below.
            db.execSQL("DROP TABLE cs_sync_log");

            db.execSQL("create table if not exists cs_sync_log (" +
                    "role_id integer not null, " +
                    "account_id integer not null, " +
                    "start bigint," +
                    "end bigint,"+
                    "lastsync bigint,"+
                    "primary key(role_id) on conflict replace" +
                    ")");
            // Created with name_no included, so the < 13 check finds the column for files passing
            // through here.
            db.execSQL("create table if not exists cs_scaleinfo_data(" +
                    "name text," +
                    "mac text," +
                    "type_id integer not null," +
                    "product_id integer not null," +
                    "version integer not null," +
                    "name_no integer not null," +
                    "procotalType text not null)");
        }
        if(oldVersion<10){
            // No default is given, so older rows hold null in rn8.
            db.execSQL("ALTER TABLE cs_role_data ADD COLUMN rn8 text");
        }
        // SQLite rejects ADD COLUMN for a name that already exists, so the column is checked
        // first. A file below version 7 has just built the table with productid in the step above.
        if(oldVersion<11){
            // 表可能刚以含该字段的结构创建
            if (!isTableColumnExist(db, "cs_tmp_weight_data", "productid")) {
                db.execSQL("ALTER TABLE cs_tmp_weight_data ADD productid INT DEFAULT 0");
            }
        }
        // Both feedback tables use "if not exists", so running this step over tables that already
        // exist is harmless.
        if(oldVersion<12){
            //反馈
            db.execSQL("create table if not exists cs_feedback_data (" +
                    "id bigint UNIQUE, " +
                    "account_id bigint, " +
                    "content text, " +
                    "ts bigint," +
                    "nts bigint," +
                    "appid text," +
                    "ua text," +
                    "status text," +
                    "auid text," +
                    "reply integer," +
                    "unique(id) on conflict replace" +
                    ")");
            db.execSQL("create table if not exists cs_feedback_reply_data (" +
                    "id bigint UNIQUE, " +
                    "account_id bigint, " +
                    "fid bigint," +//问题ID
                    "content text, " +
                    "ua text," +
                    "ts bigint," +
                    "nts bigint," +
                    "rtype text," +
                    "adminid bigint," +//回复者ID
                    "auid text," +
                    "unique(id) on conflict replace" +
                    ")");
        }
        if(oldVersion<13){
            // 表可能刚以含该字段的结构创建
            if (!isTableColumnExist(db, "cs_scaleinfo_data", "name_no")) {
                // Added only when missing. Existing rows get name_no 0.
                db.execSQL("ALTER TABLE cs_scaleinfo_data ADD COLUMN  name_no integer DEFAULT 0");
            }
        }
        // Adds the three drinking-water tables: targets, drink types and intake records.
        if(oldVersion < 14) {
            //创建饮水目标表
            db.execSQL("create table if not exists cs_water_target (id bigint UNIQUE, account_id bigint, role_id bigint, date date, target_value integer," +
                    "update_time text," +
                    "unique(id) on conflict replace)");
            //创建饮水类型表
            db.execSQL("create table if not exists cs_drink_type (id bigint UNIQUE, name text, drink_key_i18n text, flowRate integer, capacity integer, " +
                    "isOpen integer, indexNum integer, colorStr text, imageName text, " +
                    "unique(id) on conflict replace)");
            //创建饮水表
            db.execSQL("create table if not exists cs_water (id bigint UNIQUE, role_id bigint, date date, time date, water_intake integer," +
                    "water_inflow integer,drinkTypeId bigint," +
                    "unique(id) on conflict replace)");
        }
        // Adds the VIP purchase record table, keyed by id with replace.
        if (oldVersion < 15) {
            db.execSQL("create table if not exists vip_purchase (id bigint UNIQUE, account_id integer not null, orderId text, json text, vipAuthed integer, " +
                    "unique(id) on conflict replace)");
        }
        // Adds seven tracker tables. Each one is keyed by role, account and create_time, with
        // replace.
        if (oldVersion < 16) {
            //计步表
            db.execSQL("create table if not exists cs_step (id bigint, role_id bigint, account_id bigint, step integer, calories float, distance float, duration integer, syncFlag integer, create_time date, " +
                    "primary key(role_id, account_id, create_time) on conflict replace)");
            //运动表
            db.execSQL("create table if not exists cs_sport_data (id bigint, role_id bigint, account_id bigint, sport_type integer, start_timestamp bigint, duration_seconds bigint, calories float, steps bigint, " +
                    "syncFlag integer, heart_rate integer, create_time date, primary key(role_id, account_id, create_time) on conflict replace)");
            //睡眠表
            db.execSQL("create table if not exists cs_sleep_data (id bigint, role_id bigint, account_id bigint, start bigint, duration bigint, syncFlag integer, sleep_quality integer, " +
                    "create_time date, primary key(role_id, account_id, create_time) on conflict replace)");
            //心率表
            db.execSQL("create table if not exists cs_heart_rate (id bigint, role_id bigint, account_id bigint, heart_rate integer, syncFlag integer, create_time date, " +
                    "primary key(role_id, account_id, create_time) on conflict replace)");
            //血氧表
            db.execSQL("create table if not exists cs_blood_ox (id bigint, role_id bigint, account_id bigint, blood_oxygen integer, syncFlag integer, create_time date, " +
                    "primary key(role_id, account_id, create_time) on conflict replace)");
            //血压表
            db.execSQL("create table if not exists cs_blood_pressure (id bigint, role_id bigint, account_id bigint, high_pressure integer, low_pressure integer, syncFlag integer, " +
                    "create_time date, primary key(role_id, account_id, create_time) on conflict replace)");
            //血糖表
            db.execSQL("create table if not exists cs_blood_sugar (id bigint, role_id bigint, account_id bigint, blood_sugar float, syncFlag integer, create_time date, " +
                    "primary key(role_id, account_id, create_time) on conflict replace)");
        }
        // Built with the four lower-arm and abdomen columns already present, so step 20 finds them
        // and skips its ALTERs.
        if (oldVersion < 17) {
            //围度表
            db.execSQL("create table if not exists cs_body_circum (id bigint, account_id bigint, role_id bigint, syncFlag integer, upload_date date, measurement_date date, " +
                    "neck_girth float, shoulder float, chest float, waistline float, left_arm float, right_arm float, left_thigh float, right_thigh float, left_calf float, right_calf float, hips float, " +
                    "left_down_arm float, right_down_arm float, up_abdomen float, down_abdomen float, " +
                        "primary key(role_id, account_id, measurement_date) on conflict replace)");
        }
        if (oldVersion < 18) {
            //跳绳表
            db.execSQL("create table if not exists rope_skip_data (id bigint, role_id bigint, account_id bigint, type integer, startTime date, endTime date, file varhcar(32), fileVer integer, duration integer, " +
                    "calorie integer, num integer, maxOnceNum integer, pauseTimes integer, fastestSpeed integer, avgSpeed integer, createTime date, syncFlag integer, primary key(role_id, account_id, startTime) on conflict replace)");
        }
        if (oldVersion < 19) {
            //皮肤库
            db.execSQL("create table if not exists cs_skins (id bigint, role_id bigint, account_id bigint, name text, androidSkinPackageUrl text, androidFreeDays integer, coverImageUrl text, previewImageUrl text, mainColor text, " +
                    "backgroundColor text, createTime date, onlineTime date, freeUseStartTime bigint, freeUseEndTime bigint, primary key(id, account_id, role_id) on conflict ignore)");
        }

        // Each column is added only when missing. This covers tables built by the step above,
        // which already hold them, as well as older tables that lack them.
        if (oldVersion < 20) {
            try {
                if (!isTableColumnExist(db, "cs_body_circum", "left_down_arm")) {
                    db.execSQL("ALTER TABLE cs_body_circum ADD COLUMN  left_down_arm float DEFAULT 0");
                }
                if (!isTableColumnExist(db, "cs_body_circum", "right_down_arm")) {
                    db.execSQL("ALTER TABLE cs_body_circum ADD COLUMN  right_down_arm float DEFAULT 0");
                }
                if (!isTableColumnExist(db, "cs_body_circum", "up_abdomen")) {
                    db.execSQL("ALTER TABLE cs_body_circum ADD COLUMN  up_abdomen float DEFAULT 0");
                }
                if (!isTableColumnExist(db, "cs_body_circum", "down_abdomen")) {
                    db.execSQL("ALTER TABLE cs_body_circum ADD COLUMN  down_abdomen float DEFAULT 0");
                }
            } catch (Exception e) {
                // A failure here is printed and swallowed. The upgrade goes on to later steps with
                // cs_body_circum possibly lacking some of the columns.
                e.printStackTrace();
            }
        }
        // Adds the weight note table. Its autoincrement id with "on conflict replace" makes an
        // insert that reuses an id overwrite that row.
        if (oldVersion < 21) {
            //体重备注表
            db.execSQL("create table if not exists cs_weight_status (id integer primary key on conflict replace autoincrement, weightId bigint, account_id bigint, role_id bigint, syncFlag integer, mood integer, " +
                    "exerciseIntensity integer, defecationNum integer, specialCase integer, remark text, createTime date, updateTime date)");
        }
        // Adds the food diary table and the body composition table. body_measure_data replaces
        // rows that match on id, accountId and roleId.
        if (oldVersion < 22) {
            //饮食表
            db.execSQL("create table if not exists food_data (_id integer primary key,id bigint, roleId bigint, accountId bigint, name text, quantity float, unit text, calory integer, " +
                    "carbohydrate float, fat float, protein float, targetValue integer, date date, uploadTime date, ftype text, img text, syncFlag integer, unique(_id) on conflict replace)");

            //体成分表
            db.execSQL("create table if not exists body_measure_data (_id integer primary key,id bigint, accountId bigint, roleId bigint, weight float, bmi float, axunge float, bone float, muscle float, " +
                    "water float, metabolism integer, bodyAge integer, viscera integer, weightTime date, phone text, uploadTime date, scaleweight text, scaleproperty integer, " +
                    "productid text, r1 integer, score integer, bw float, age integer, sex integer, height integer, rn8 text, mid text, venueId text, deviceCode text, proteinRate float, " +
                    "skeletalMuscle float, heartRate integer, wl float, hl float, whr float, wc float, mc float, fc float, bt integer, other text, source text, " +
                    "unique(id, accountId, roleId) on conflict replace)");
        }
        // Adds the weight image table, which uses the same autoincrement-with-replace key as the
        // weight note table.
        if (oldVersion < 23) {
            db.execSQL("create table if not exists cs_weight_img (id integer primary key on conflict replace autoincrement, weightId bigint, account_id bigint, role_id bigint, syncFlag integer, img text, createTime date, updateTime date)");
        }
        // Step 24. The latest step (25) follows it.
        if (oldVersion < 24) {
            //本地添加食物库表
            db.execSQL("create table if not exists local_food_data (_id integer primary key,id bigint, accountId bigint, name text, quantity float, unit text, calory integer, " +
                    "carbohydrate float, fat float, protein float, imageUrl text, syncFlag integer, createTime date, updateTime date, unique(_id) on conflict replace)");
            //轻断食表
            db.execSQL("create table if not exists cs_fasting_record (_id integer primary key on conflict replace autoincrement, id bigint, roleId bigint, accountId bigint, startTime date, endTime date, fastingHours integer, " +
                    "eatingHours integer, complete integer, syncFlag integer, createTime date)");
        }
        // Shares createTablesV25 with onCreate, so upgraded files and fresh installs reach the
        // same version-25 tables and columns.
        if (oldVersion < 25) {
            createTablesV25(db);
        }
	}

    /**
     * Version 25: the tables whose helpers hold a CREATE_TABLE that nothing ran, the tables that had
     * no DDL at all, and the nutrient columns local_food_data needs for RecentAddFoodDBUtil's join.
     */
    private void createTablesV25(SQLiteDatabase db) {
        // Each statement is the CREATE_TABLE constant of another helper class, and they run in
        // this order. An exception from any of them propagates out and rolls back the enclosing
        // onCreate or onUpgrade transaction.
        db.execSQL(AiChatHistoryDB.CREATE_TABLE);
        db.execSQL(AICustomPlanDB.CREATE_TABLE);
        db.execSQL(AICustomPlanDailyGoalDB.CREATE_TABLE);
        db.execSQL(AICustomPlanDailyFeedbackDb.CREATE_TABLE);
        db.execSQL(CustomSportDB.CREATE_TABLE);
        db.execSQL(SharedSportDB.CREATE_TABLE);
        db.execSQL(RecentSportDB.CREATE_TABLE);
        db.execSQL(FoodComboDBUtil.CREATE_TABLE);
        db.execSQL(RecentAddFoodDBUtil.CREATE_TABLE);
        db.execSQL(PregnantDBUtil.CREATE_TABLE);
        db.execSQL(SharedFoodDBUtil.CREATE_TABLE);
        db.execSQL(SportRecordDB.CREATE_TABLE);
        db.execSQL(WeightReportAIDBUtil.CREATE_TABLE);
        // Sixteen nutrient columns, each added as float with DEFAULT 0, so food rows saved earlier
        // read 0 for every nutrient.
        String[] floatColumns = {"dietaryFiber", "addedSugar", "sugarAlcohol", "saturatedFat", "transFat", "polyunsaturatedFat",
                "monounsaturatedFat", "cholesterol", "sodium", "potassium", "iron", "calcium", "vitaminA", "vitaminC", "vitaminD", "niacin"};
        for (String column : floatColumns) {
            // The existence check lets this method run whatever shape local_food_data has on
            // entry. Adding a column name that is already there would throw and abort the
            // transaction.
            if (!isTableColumnExist(db, "local_food_data", column)) {
                db.execSQL("ALTER TABLE local_food_data ADD COLUMN " + column + " float DEFAULT 0");
            }
        }
        if (!isTableColumnExist(db, "local_food_data", "fraction")) {
            // fraction has no default, so existing rows hold null.
            db.execSQL("ALTER TABLE local_food_data ADD COLUMN fraction text");
        }
    }

    private boolean isTableColumnExist(SQLiteDatabase db, String tableName, String columnName) {
        if(db == null || TextUtils.isEmpty(columnName) || TextUtils.isEmpty(tableName)) {
            return false;
        }

        Cursor cursor = null;
        boolean result = false;
        try {
            // table_info returns one row per column and no rows for a table that does not exist. A
            // missing table therefore yields false rather than an error.
            cursor = db.rawQuery(
                    "PRAGMA table_info(" + tableName + ")"
                    , null);

            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 when the result has no "name" column, and that case is
                // skipped rather than read.
                int columnIndex = cursor.getColumnIndex("name");
                // The match is exact and case-sensitive, so a column stored with different letter
                // case counts as missing.
                if (columnIndex >= 0 && TextUtils.equals(cursor.getString(columnIndex), columnName)) {
                    result = true;
                    // Stops at the first match, because a table cannot hold two columns with the
                    // same name.
                    break;
                }
            }
        }
        finally {
            // The cursor is closed even if iteration throws. Exceptions from rawQuery itself still
            // reach the caller, which is why step 20 wraps its checks in try/catch.
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

	public void closeDB() {

	}

	// 单例共享连接，不在此处关闭
	@Override
	public void close(){

	}

	/**
	 * volatile lets the unsynchronized read in getInstance see a fully constructed helper once
	 * another thread has published it.
	 */
	private  static volatile DBUtil instance;

	/**
	 * Returns the one shared helper. Only the first call's context is used; later callers'
	 * contexts are ignored once the instance exists.
	 */
	public static DBUtil getInstance(Context context){
		// The fast path avoids taking the class lock after the instance exists.
		if(instance==null){
			synchronized (DBUtil.class){
				// Checked again under the lock because two threads can both pass the first check.
				// Only the first one to enter builds the helper.
				if (instance == null) {
					instance = new DBUtil(context.getApplicationContext());
				}
			}
		}

		return instance;
	}

	/**
	 * 添加数据
	 * 
	 * @param table
	 * @param datas
	 */
	public long insert(String table, ContentValues datas) {
		// Holds the instance monitor so this write does not interleave with the other synchronized
		// helpers. SQLiteDatabase.insert returns the new row id, or -1 when the insert failed.
		synchronized (this) {
			return getWritableDatabase().insert(table, null, datas);
		}
	}

	/**
	 * The caller supplies the open database, for example inside its own transaction, plus one of
	 * SQLiteDatabase's CONFLICT_ constants. No lock is taken here.
	 */
	public long insert(SQLiteDatabase database, String table, ContentValues datas, int conflictAlgorithm) {
        try {
            return database.insertWithOnConflict(table, null, datas, conflictAlgorithm);
        }
        catch (Exception e) {
            // Any exception is printed, and the caller sees only the -1 below.
            e.printStackTrace();
        }

        // -1 means either an exception was caught above or the database reported that no row was
        // inserted.
        return -1;
	}

	/**
	 * 更新数据
	 * 
	 * @param table
	 * @param id
	 *            (主键)
	 * @param datas
	 * @return
	 */
	public int update(String table, long id, ContentValues datas) {
		// Targets the row whose id column equals the given id. For example, id 42 becomes where
		// "id=?" with arguments ["42"]. The nested synchronized on the same monitor is reentrant.
		synchronized (this) {
			return update(table, datas, "id=?", new String[] { String.valueOf(id) }, true);
		}
	}

    public int update(String table, String weightTime, int roleId, ContentValues datas) {
        synchronized (this) {
            // Matches the pair cs_role_data uses as its primary key, weight_time and role_id. For
            // example, roleId 7 is passed as the string "7".
            return update(table, datas, "weight_time=? and role_id=?", new String[] { weightTime, String.valueOf(roleId) }, true);
        }
    }

	/**
	 * 更新数据
	 * 
	 * @param table
	 * @param datas
	 * @param where
	 * @param whereArgs
	 * @return
	 */
	public int update(String table, ContentValues datas, String where, String[] whereArgs, boolean isUpdateLog) {
		// Returns the number of rows changed. 0 means nothing matched, and -1 means an exception
		// was caught and logged.
		synchronized (this) {
		    try {
                return getWritableDatabase().update(table, datas, where, whereArgs);
            }
            catch (Exception e) {
		        LogUtil.e(TAG, e.getMessage());
            }
		}

		return -1;
	}

    /**
     * Runs on the caller's database with no lock and no catch, so exceptions reach the caller.
     */
    public int update(SQLiteDatabase database, String table, ContentValues datas, String where, String[] whereArgs) {
        return database.update(table, datas, where, whereArgs);
	}

    /**
	 * 查询数据
	 * 
	 * @param sql
	 * @return
	 */
	public Cursor query(String sql) {
		synchronized (this) {
			// Delegates with no selection arguments, so the SQL must carry no "?" placeholders.
			return query(sql, null);
		}
	}

	/**
	 * 查询数据
	 * 
	 * @param sql
	 * @param selectionArgs
	 * @return
	 */
	public Cursor query(String sql, String[] selectionArgs) {
		synchronized (this) {
			// Uses the writable database even for reads, so the first query can also trigger
			// onCreate or onUpgrade. The monitor covers only creating the cursor. The caller owns
			// the returned Cursor, reads rows after the lock is released, and must close it.
			return getWritableDatabase().rawQuery(sql, selectionArgs);
		}
	}

	/**
	 * 删除记录
	 * 
	 * @param table
	 * @param id
	 * @return
	 */
	public int delete(String table, int id) {
		synchronized (this) {
			// Matches by id. The int parameter means ids outside the int range cannot be passed
			// here, unlike update's long id.
			return delete(table, "id=?", new String[] { String.valueOf(id) });
		}
	}

	/**
	 * 删除记录
	 * 
	 * @param table
	 * @param where
	 *            格式：column1=? and column2 = ?
	 * @param whereArgs
	 * @return
	 */
	public int delete(String table, String where, String[] whereArgs) {
		// Returns the number of rows removed, or -1 after an exception is logged. A null where
		// clause removes every row in the table.
		synchronized (this) {
            SQLiteDatabase db = getWritableDatabase();
            try {
                return db.delete(table, where, whereArgs);
            }
            catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }

            return -1;
		}
	}

	/**
	 * Runs on the caller's database with no lock and no catch.
	 */
	public int delete(SQLiteDatabase database, String table, String where, String[] whereArgs) {
		return database.delete(table, where, whereArgs);
	}

	/**
	 * Removes every row of the table that belongs to the account, through the logging delete
	 * above.
	 */
	public int deleteWithAccoutId(String table, int accoutId) {
		synchronized (this) {
			return delete(table, "account_id=?", new String[] { String.valueOf(accoutId) });
		}
	}

	/**
	 * 清除账号数据
	 * 
	 * @param account_id
	 */
	public void clearTables(int account_id) {
		// Holds the monitor across both deletes, so no other synchronized call on this helper runs
		// between them. Only cs_role and cs_weight_remind are cleared, and each delete's count or
		// -1 is discarded.
		synchronized (this) {
			deleteWithAccoutId("cs_role", account_id);
			deleteWithAccoutId("cs_weight_remind", account_id);
		}
	}

}
