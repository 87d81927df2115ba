/*
 * Bridges a Bluetooth scale library and the app's role and weight data. Callers get the singleton,
 * start scanning and call connectDevice. The library then calls back here:
 * bluetoothWriteChannelDone stores the write characteristic and sends role data in the form the
 * protocol and stored scale version need. specialFatScaleInfo forwards live readings to the
 * listener and saves history readings. Background threads poll shared flags to pace or stop
 * repeated writes. For LEAONE, initHandle must run before connecting so that a send thread and a
 * one-second heartbeat start on connect; closeHandle stops both.
 */
package com.solbevio.code.engine;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solbevio.btlib.leaone.IMeasureResultCallback;
import com.solbevio.btlib.leaone.SendDataUtil;
import com.solbevio.btlib.leaone.SendThread;
import com.solbevio.btlib.model.device.CsFatConfirm;
import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.protocal.RoleInfo;
import com.solbevio.btlib.protocal.solbevioBroadcastFrame;
import com.solbevio.btlib.protocal.leaoneStraightFrame;
import com.solbevio.btlib.protocal.straightFrameFactory;
import com.solbevio.btlib.protocal.syncSolbevioInstruction;
import com.solbevio.btlib.protocal.syncJdInstruction;
import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.btlib.util.CsBtUtil_v11.Down_Instruction_Type;
import com.solbevio.btlib.util.CsBtUtil_v11.OnBluetoothListener;
import com.solbevio.btlib.util.CsBtUtil_v11.Protocal_Type;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.db.RoleDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.db.WeightTmpDB;
import com.solbevio.code.util.DelayTimer;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.json.JsonProductInfo;
import com.solbevio.mode.json.WeightTmpEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Connection events and protocol branching carry the logic; onReceiveMeasureResult,
 * onFatMeasureError, onHistoryDownloadDone and onReceiveHistoryRecord have empty bodies.
 */
public class CsBtEngine implements OnBluetoothListener,IMeasureResultCallback {
	private static final String TAG = CsBtEngine.class.getSimpleName();

	/**
	 * Created on the first getInstance call, with no locking.
	 */
	private static CsBtEngine instance;

	/**
	 * Static but assigned in the constructor; each wrapper below does nothing when it is unset.
	 */
	private static CsBtUtil_v11 mCsBtUtil;

	/**
	 * Device type the library reports for the stored scale's MAC. 0 means it has not been fetched
	 * yet; 2 flips the sex test in writeRoleInfo and triggers a role rewrite on a locked reading.
	 */
	private int deviceType;

	private Handler mHandler;
	private Context context;
	private OnCsBtBusinessListerner listerner;
	/**
	 * Set by the library's jdSyncRoleResponse callback; the loop in witeJDRoleInfo stops resending
	 * once it is true.
	 */
	private boolean jdSyncRoleResponse;
	/**
	 * True while the writeRoleInfoWithV11 thread sends the role list; syncSelectedUserId sleeps
	 * instead of writing while it is set.
	 */
	private boolean mUserInfoSyncing = false;
	/**
	 * protocalType is compared with Protocal_Type names in every protocol branch that follows.
	 */
	private String mac,protocalType;
	private DataEngine mDataEngine;
    private SendThread mSendThread;
	/**
	 * Registers this engine as the helper's listener, so scan, connection and data events return
	 * here. The plain Handler binds to the looper of the constructing thread.
	 */
	public CsBtEngine(Context context) {
		this.context = context;
		mCsBtUtil = new CsBtUtil_v11();
		mCsBtUtil.setBluetoothListener(this);

		mHandler = new Handler();
		mDataEngine = DataEngine.getInstance(context);
	}

	/**
	 * Only the application context is kept, so the singleton holds no activity; later calls ignore
	 * their argument.
	 */
	public static CsBtEngine getInstance(Context context) {
		if (instance == null) {
			instance = new CsBtEngine(context.getApplicationContext());
		}
		return instance;
	}

	public void openBluetooth(boolean enable){
		if(mCsBtUtil == null){
			return ;
		}
		mCsBtUtil.openBluetooth(enable);
	}

	public boolean isBluetoothEnable(){
		if(mCsBtUtil == null){
			return false;
		}
		return mCsBtUtil.isBluetoothEnable();
	}

	/**
	 * Only these manufacturers need location enabled for BLE scanning.
	 */
	public boolean isLocationEnable(Context context) {
		// Any other manufacturer gets true at once, with no location check.
		if(!(Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.MANUFACTURER.equalsIgnoreCase("VIVO") || Build.MANUFACTURER.equalsIgnoreCase("HTC") || Build
				.MANUFACTURER.equalsIgnoreCase("GIONEE"))){
			return true;
		}
		LocationManager locationManager
				= (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

		// Either the network or the GPS provider being on counts as enabled.
		if ( networkProvider || gpsProvider ){
			return true;
		}

		return false;
	}

	public int getCurBluetoothState() {
		if (mCsBtUtil == null) {
			// 1 is returned when the helper is missing; otherwise the result is the helper's own
			// state code.
			return 1;
		}
		return mCsBtUtil.getCurBluetoothState();
	}

	public void stopSearch(){
		if(mCsBtUtil == null || !mCsBtUtil.isBluetoothEnable()){
			return;
		}
		LogUtil.i(TAG, "stopSearching");
		mCsBtUtil.stopSearching();
	}

	public void startSearch(){
		if(mCsBtUtil == null || !mCsBtUtil.isBluetoothEnable()){
			return;
		}
		LogUtil.i(TAG, "startSearch");
		mCsBtUtil.startSearching();
	}

	/**
	 * Posts the runnable 150 ms later on mHandler's looper; the lock only orders callers of this
	 * method against each other.
	 */
	public void sync(Runnable runnable){
		if(mHandler != null){
			synchronized (mHandler){
				mHandler.postDelayed(runnable, 150);
			}
		}
	}

	public void closeBluetooth(){
		if(mCsBtUtil == null){
			return ;
		}
		mCsBtUtil.closeBluetooth();
	}

	public void closeGATT(boolean reSearch){
		if(mCsBtUtil == null){
			return ;
		}

		// reSearch is passed unchanged to forceClose, which is separate from the helper's
		// closeGatt used below.
		mCsBtUtil.forceClose(reSearch);
	}

	public void registerReceiver(Context mContext){
		if(mCsBtUtil == null){
			return ;
		}
		mCsBtUtil.registerReceiver(mContext);
	}

	public void unregisterReceiver(Context mContext){
		if(mCsBtUtil == null){
			return ;
		}
		mCsBtUtil.unregisterReceiver(mContext);
	}

	public void stopAutoConnect(){
		if(mCsBtUtil == null){
			return ;
		}
		mCsBtUtil.stopAutoConnect();
	}

	public void disconnectGatt(){
		if(mCsBtUtil == null){
			return ;
		}
		mCsBtUtil.disconnectGatt();
	}

	public void closeGatt(){
		if(mCsBtUtil == null){
			return ;
		}
		mCsBtUtil.closeGatt();
	}

	/**
	 * @param mac the device mac address.
	 */
	public void connectDevice(String mac,String protocalType,int product_id) {
		// Returns with no signal to the caller when the helper is missing, Bluetooth is off or mac
		// is null.
		if (mCsBtUtil == null) {
			return;
		}

		if (!mCsBtUtil.isBluetoothEnable()) {
			return;
		}

		if(mac == null){
			return ;
		}
		this.mac = mac;
		this.protocalType = protocalType;
		// Cleared for every new connection, because syncSelectedUserId waits while it is true.
		mUserInfoSyncing = false;

		// The protocol name selects the Protocal_Type passed to autoConnect; any unmatched name
		// falls through to OKOK.
		if(protocalType.equals(Protocal_Type.JD.toString())){
			mCsBtUtil.autoConnect(mac, Protocal_Type.JD,product_id);
		}else if(protocalType.equals(Protocal_Type.ALIBABA.toString())){
			mCsBtUtil.autoConnect(mac,Protocal_Type.ALIBABA,product_id);
		}else if(protocalType.equals(Protocal_Type.OKOKCloud.toString())){
			mCsBtUtil.autoConnect(mac,Protocal_Type.OKOKCloud,product_id);
		}else if(protocalType.equals(Protocal_Type.OKOKCloudV4.toString())){
			// OKOKCloudV4 hands the current role's packet and the weight unit to the helper before
			// autoConnect, which is why bluetoothWriteChannelDone writes nothing for it. With no
			// current role the connection proceeds without them.
			com.solbevio.mode.RoleInfo info = DataEngine.getInstance(context).getCurRole();
			if(info!=null){
				// Sex is encoded 1 when the role's sex string equals this constant and 0
				// otherwise; the builder's last argument is always 0 here.
				boolean sex = info.getSex().equals("\u7537");
				byte[] buffer = syncJdInstruction.syncUserInformationCloudV4(TimeUtil.getAgeThroughBirthday(info.getBirthday()), sex ?1:0 , info.getId(), info.getHeight(), 0);
				String datasStr = BytesUtil.bytesToHexString(buffer);
				com.solbevio.btlib.util.LogUtil.i(TAG,"datasStr:"+datasStr);
				mCsBtUtil.setRoleInfoData(buffer);
				mCsBtUtil.setWeightUnit(DataEngine.getInstance(context).getWeightUnit());
			}

			mCsBtUtil.autoConnect(mac,Protocal_Type.OKOKCloudV4,product_id);
		}else if(protocalType.equals(Protocal_Type.LEXIN.toString())){
			mCsBtUtil.autoConnect(mac,Protocal_Type.LEXIN,product_id);
		}else if(protocalType.equals(Protocal_Type.LEAONE.toString())){
			mCsBtUtil.autoConnect(mac, Protocal_Type.LEAONE,product_id);
		}else{
			mCsBtUtil.autoConnect(mac,Protocal_Type.OKOK,product_id);
		}
	}

	/**
	 * Protocol-level role list rebuilt by getRoleInfo; writeRoleInfoWithV11 does nothing while it
	 * is still null.
	 */
	private ArrayList<RoleInfo> mRoleList;

	@Override
	public void broadcastSolbevioData(solbevioBroadcastFrame frame) {
		if(listerner != null){
			listerner.broadcastSolbevioData(frame);
		}
	}

	@Override
	public void broadcastData(String address, String data) {

	}

	@Override
	public void specialFatScaleInfo(CsFatScale fatScale) {
        LogUtil.i(TAG, "getHeartRateMeasuringType" + fatScale.getHeartRateMeasuringType());
		LogUtil.i(TAG, "fatScale" + fatScale);

		// A heart-rate type of 1 only notifies the listener; the same reading still goes through
		// the checks below.
		if(fatScale.getHeartRateMeasuringType() == 1){
			if(listerner!=null){
				listerner.onMeasuringHeart();
			}
		}

		// Lock flag 1 marks a settled reading. The first such reading fetches deviceType if it is
		// still 0. For type 2, the fat fields are cleared, the flag reset and the current role
		// resent, so the listener then gets an unlocked reading without fat data.
		if (fatScale.getLockFlag() == 1) {
			if(deviceType == 0){
				deviceType = mCsBtUtil.getDeviceInfo(mDataEngine.getScale().getMac());
				if(deviceType == 2){
					fatScale.cleanFatInfo();
					fatScale.setLockFlag((byte)0);
					writeRoleInfo();
				}
			}
			// History readings are saved only when locked and are never passed to the listener.
			if(fatScale.isHistoryData()){
				parseHistoryData(fatScale);
			}
		}

		if (listerner != null && !fatScale.isHistoryData()) {
			// Setting this ends a running syncSelectedUserId loop at its next check.
			mRecWeightData = true;
			listerner.specialFatScaleInfo(fatScale);
		}
	}

	@Override
	public void matchUserMsg(CsFatConfirm csFatConfirm) {
		if(listerner != null){
			listerner.matchUserMsg(csFatConfirm);
		}
	}

	/**
	 * Records matched to a known role in the current history batch; getRoleDataHistoryCount
	 * reports its size.
	 */
	private List<WeightEntity> curRoleMatchHistoryDataList = new ArrayList<>();
	/**
	 * Weight time of the last unmatched record saved, used to drop an immediate repeat with the
	 * same time string.
	 */
	private String mLastWeight_time="";
	/**
	 * True between batches. The first history record after it clears the list and sets it false;
	 * delayTimer's handler sets it back.
	 */
	private boolean hasSyncHistoryEnd = true;

	/**
	 * parseHistoryData calls check(2000) after each accepted record. When this handler gets a
	 * message, the batch is marked ended and the listener is told.
	 */
	private DelayTimer  delayTimer = new DelayTimer(new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hasSyncHistoryEnd = true;
			if(listerner!=null){

				listerner.syncHistoryEnd();
			}
		}
	});

	public int getRoleDataHistoryCount() {
		return curRoleMatchHistoryDataList.size();
	}

	public void clearHistory() {
		curRoleMatchHistoryDataList.clear();
	}

	private void parseHistoryData(CsFatScale fatScale) {
		// 2010-01-01 00:00 UTC in milliseconds, as getTime() returns: older scale dates are garbage.
		if(fatScale.getWeighingDate().getTime()<1262275200000L){
			return;
		}

		if(hasSyncHistoryEnd){
			hasSyncHistoryEnd = false;
			clearHistory();
		}
		// Converts the reading and stamps its weighing date as the record's weight time.
		WeightEntity potentialRoleDataInfo = StandardUtil.getInstance(context).csDeviceDataToRoleDataInfo(fatScale);
		potentialRoleDataInfo.setWeight_time(TimeUtil.dateTimeChange(fatScale.getWeighingDate()));
		// A positive role id attaches the record to that role. BMI is computed from the role's
		// height and capped at 40, e.g. 43.2 is stored as 40. The record is then saved and a data
		// change announced. An id matching no role drops the record.
		if(fatScale.getRoleId()> 0){
			com.solbevio.mode.RoleInfo curRoleInfo = mDataEngine.findRole(fatScale.getRoleId());
			if(curRoleInfo != null){
				float roleBmi = StandardUtil.getInstance(context).getBMI(curRoleInfo.getHeight(),
						potentialRoleDataInfo.getWeight());
				potentialRoleDataInfo.setBmi(roleBmi > 40 ? 40:roleBmi);
				potentialRoleDataInfo.setAccount_id(curRoleInfo.getAccount_id());
				potentialRoleDataInfo.setRole_id(curRoleInfo.getId());
				LogUtil.i(TAG,"ID:"+curRoleInfo.getId()+";\u89d2\u8272\u6635\u79f0\uff1a"+curRoleInfo.getNickname());
				curRoleMatchHistoryDataList.add(potentialRoleDataInfo);

				mDataEngine.storeRoleData(potentialRoleDataInfo);
				mDataEngine.notifyDateChange();
			}
		}else{// no role matched: keep the record with its impedance for later assignment
			parseHistoryDataWithImpedance(potentialRoleDataInfo);
		}

		// Reached by every record that passes the date test, including dropped and repeated ones.
		delayTimer.check(2000);
	}

	private void parseHistoryDataWithImpedance(WeightEntity potentialRoleDataInfo) {

		// Compares only with the previous unmatched record, so equal times with another record
		// between them are both stored.
		if(potentialRoleDataInfo.getWeight_time().equals(mLastWeight_time)){
			return;
		}
		mLastWeight_time = potentialRoleDataInfo.getWeight_time();
		// Stores R1 as the impedance plus the logged-in account id, weight, time and the raw scale
		// weight fields in the temporary weight table.
		WeightTmpEntity tmpEntity = new WeightTmpEntity();
		tmpEntity.setImpedance(potentialRoleDataInfo.getR1());
		tmpEntity.setAccount_id(PrefsUtil.getInstance(context).getAccountInfo().getId());
		tmpEntity.setWeight(potentialRoleDataInfo.getWeight());
		tmpEntity.setWeight_time(potentialRoleDataInfo.getWeight_time());

		tmpEntity.setScaleweight(potentialRoleDataInfo.getScaleweight());
		tmpEntity.setScaleproperty(potentialRoleDataInfo.getScaleproperty());
		WeightTmpDB.getInstance(context).create(tmpEntity);
	}

	// request history data from v11 scales
	public void syncWriteHistory() {
		// Only stored version 17 proceeds; bluetoothWriteChannelDone logs versions in hex, where
		// 17 shows as 11.
		if(mDataEngine.getScale().getVersion() != 17){
			return;
		}

		// Runs off the caller's thread: waits 150 ms, then sends one retrieve-history instruction
		// if the characteristic is known.
		ThreadUtil.executeThread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(150);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (write == null || mCsBtUtil == null) {
					return;
				}
				mCsBtUtil.writeCharacteristic(write,
						syncSolbevioInstruction.sycnRetrieveHistoryData_v11(),
						Down_Instruction_Type.Sync_UserInfo);
			}
		});

	}

	public void syncSelectedUserId(final int userId) {
		final byte[] bBuffer = syncSolbevioInstruction.syncSelectedUserId(userId);
		// Cleared first, so a reading that arrived earlier does not end the new loop.
		mRecWeightData = false;
		ThreadUtil.executeThread(new Runnable() {
			@Override
			public void run() {
				// Each pass increments count, whether it waits 500 ms or writes and then sleeps
				// 800 ms, so there are at most 10 passes. A null write characteristic is passed to
				// the helper unchecked.
				int count = 0;
				while (count < 10) {
					if (mCsBtUtil == null || mUserInfoSyncing) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						count++;
						continue;
					}
					if (mRecWeightData) {
						return;
					}
					mCsBtUtil.writeCharacteristic(write, bBuffer,
							Down_Instruction_Type.Sync_UserInfo);
					count++;
					try {
						Thread.sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void onReceiveMeasureResult(CsFatScale fatScale) {

	}

	@Override
	public void onFatMeasureError() {

	}

	@Override
	public void onHistoryDownloadDone() {

	}

	@Override
	public void onReceiveHistoryRecord(CsFatScale resultW) {

	}

	/**
	 * Characteristic set by bluetoothWriteChannelDone; most write threads skip or return while it
	 * is null.
	 */
	private BluetoothGattCharacteristic write;

	@Override
	public void bluetoothWriteChannelDone(
			BluetoothGattCharacteristic writeCharateristics) {
		if (mCsBtUtil == null) {
			return;
		}
		// The role list is rebuilt before any branch, including the branches that never send it.
		getRoleInfo();
		write = writeCharateristics;
		// Fetched again for each channel, so writeRoleInfo uses the type of the scale stored in
		// mDataEngine.
		deviceType = mCsBtUtil.getDeviceInfo(mDataEngine.getScale().getMac());
		int local_version = mDataEngine.getScale().getVersion();
		LogUtil.i(TAG,"\u672c\u5730\u534f\u8bae\u7248\u672c===================V"+Integer.toHexString(local_version));
		// JD sends only the current role, repeated until it is acknowledged or times out.
		if(protocalType.equals(Protocal_Type.JD.toString())){
			witeJDRoleInfo();
			return;
		}
		// ALIBABA and OKOKCloud sync the time and send the unit. After a 500 ms pause on the
		// callback's own thread, they enable the history service.
		if(protocalType.equals(Protocal_Type.ALIBABA.toString()) || protocalType.equals(Protocal_Type.OKOKCloud.toString()) ){
			mCsBtUtil.syncTime2Scale();
			writeWeightUnit();
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mCsBtUtil.enableHistroryService();
           return;
		}else if(protocalType.equals(Protocal_Type.LEXIN.toString())){
			// LEXIN starts measuring with the unit stored in preferences.
			int unit = PrefsUtil.getInstance(context).getIntWeightUnit();
			mCsBtUtil.startLeXinMeasure(unit);
			return;
		}else if(protocalType.equals(Protocal_Type.OKOKCloudV4.toString())){
			// role info and weight unit were handed over in connectDevice
			return;
		}

		// Plain OKOK and other protocols: version 17 sends the whole role list, and any other
		// version sends one role.
		if(local_version == 17){
			writeRoleInfoWithV11();
		}else{
			writeRoleInfo();
		}

	}

	/**
	 * Builds the same packet as the OKOKCloudV4 branch of connectDevice but sends it through
	 * syncCloudData.
	 */
	private void writeRoleInfoCloudV4(){
		com.solbevio.mode.RoleInfo info = mDataEngine.getCurRole();
		if(info == null){
			return ;
		}
		boolean sex = info.getSex().equals("\u7537");
		byte[] buffer = syncJdInstruction.syncUserInformationCloudV4(TimeUtil.getAgeThroughBirthday(info.getBirthday()), sex ?1:0 , info.getId(), info.getHeight(), 0);
		String datasStr = BytesUtil.bytesToHexString(buffer);
		LogUtil.i(TAG,"datasStr:"+datasStr);
		mCsBtUtil.syncCloudData(buffer);
	}

	/**
	 * Resends all role info to a connected OKOK v11 scale.
	 */
	public void reSendAllRoleInfoV11(){
		// Acts only when the helper exists and is connected, the stored protocol is OKOK and the
		// version is 17; otherwise nothing happens.
		if(mCsBtUtil!=null && mCsBtUtil.isConnected() && mDataEngine.getScale().getProcotalType().equals(Protocal_Type.OKOK.toString()) && mDataEngine.getScale().getVersion() == 17){
			getRoleInfo();
			writeRoleInfoWithV11();
		}
	}

	/**
	 * Whether the current product defines selectable units.
	 */
	public boolean checkHasUnitSet(){
		// Looks up the product by the stored scale's product id as a string key; a product whose
		// units field is null counts as having none.
		Map<String,JsonProductInfo> map = mDataEngine.getProductMap();
		if(map!= null){
			JsonProductInfo temp = map.get(""+ mDataEngine.getScale().getProduct_id());
			if(temp!=null){
				if(temp.getUnits()!=null){
					return true;
				}
			}
		}

		return false;
	}

	public void writeWeightUnit(){
		if(mCsBtUtil!=null && mCsBtUtil.isConnected()) {
			int version = mDataEngine.getScale().getVersion();

			// Only OKOKCloud at version 2 whose product defines units sends anything.
			if(protocalType.equals(Protocal_Type.OKOKCloud.toString())&& 2 == version && checkHasUnitSet()){
				int unit = PrefsUtil.getInstance(context).getIntWeightUnit();
				// The packet is 0x01 followed by a unit code: INCH 1, JIN 2, ST 3, anything else
				// 0. For example JIN gives {0x01, 0x02}. The same buffer then goes to
				// syncCloudData twice in a row.
				byte[] buffer = new byte[2];
				buffer[0] =  0x01;
				if(unit == PrefsUtil.INCH){
					buffer[1] =  0x01;
				}else if(unit == PrefsUtil.JIN){
					buffer[1] =  0x02;
				}else if(unit == PrefsUtil.ST){
					buffer[1] =  0x03;
                }else{
					buffer[1] =  0;
				}

				mCsBtUtil.syncCloudData(buffer);
				mCsBtUtil.syncCloudData(buffer);
			}
		}
	}

	/**
	 * Sends the current role to a JD scale until it answers or 30 s pass.
	 */
	private void witeJDRoleInfo() {
		LogUtil.i(TAG, "JD==============================v10");
		com.solbevio.mode.RoleInfo info = mDataEngine.getCurRole();
		if(info == null){
			return ;
		}

		final boolean sex = info.getSex().equals("\u7537");
		// Reset before the thread starts, so only a response to this round stops it.
		jdSyncRoleResponse = false;
		final long start = System.currentTimeMillis();
		// Height and age keep only their low byte, e.g. a height of 300 becomes 44.
		final byte height = (byte) (info.getHeight() & 0xff);
		final byte age = (byte) (TimeUtil.getAgeThroughBirthday(info
				.getBirthday()) & 0xff);

		ThreadUtil.executeThread(new Runnable() {
			public void run() {
				// Resends every 150 ms until the flag is set or 30000 ms pass from start; passes
				// without a characteristic still count toward the limit.
				while (!jdSyncRoleResponse
						&& (System.currentTimeMillis() - start < 30000)) {
					LogUtil.e("jdSyncRoleResponse", jdSyncRoleResponse + "");
					try {
						Thread.sleep(150);

						if (write == null || mCsBtUtil == null) {
							continue;
						}
						mCsBtUtil.writeCharacteristic(write,
								syncJdInstruction.syncUserInformation(
										(byte) (sex ? 1 : 0),
										age, (short) (height & 0xff)),
								Down_Instruction_Type.Sync_UserInfo);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}

			}
		});
	}

	/**
	 * Sends all roles of the account to a v11 scale, twice.
	 */
	private void writeRoleInfoWithV11() {
		LogUtil.i(TAG, "OKOK=============================v11");
		if(mRoleList==null){
			return ;
		}

		// One packet per role, built from the list as it is now; getRoleInfo later assigns a new
		// list rather than changing this one.
		final ArrayList<byte[]> bs = syncSolbevioInstruction.sycnAllRoleInfo_v11(mRoleList);
		for (int i = 0; i < mRoleList.size(); i++) {
			LogUtil.i(TAG, " ==" + mRoleList.get(i).toString());
		}
		ThreadUtil.executeThread(new Runnable() {
			@Override
			public void run() {
				// Held true for the whole run of about 2 × roles × 200 ms, e.g. 1.2 s for three
				// roles, which holds back syncSelectedUserId.
				mUserInfoSyncing = true;
				for (int t = 0; t < 2; t++) {
					for (int i = 0; i < bs.size(); i++) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						byte[] write_value = bs.get(i);
						if (write == null || mCsBtUtil==null) {
							continue;
						}
						mCsBtUtil.writeCharacteristic(write, write_value,Down_Instruction_Type.Sync_UserInfo);
					}
				}
				mUserInfoSyncing = false;
			}
		});
	}

	/**
	 * Sends the current (or visitor) role to a v10 scale.
	 */
	private void writeRoleInfo() {
		LogUtil.i(TAG, "OKOK==============================v10");
		com.solbevio.mode.RoleInfo curRoleInfo;
		// Uses the visitor role when the stored visitor flag reads "visitor", otherwise the
		// current role.
		if (mDataEngine.getVisitor("CUR_IS_VISTOR").equals(
				"visitor")) {
			curRoleInfo = mDataEngine.getVisitorCurRole();
		} else {
			curRoleInfo = mDataEngine.getCurRole();
		}
		// For deviceType 2, sex is true unless the string equals the first constant; for other
		// types it is true unless it equals the second. The 1/0 encoding therefore depends on the
		// type.
		boolean sex = deviceType == 2 ?

				!curRoleInfo.getSex().equals("\u7537")
				: !curRoleInfo.getSex().equals("\u5973");

		final byte height = (byte) (curRoleInfo.getHeight() & 0xff);

		ThreadUtil.executeThread(new Runnable() {
			public void run() {

				int count = 0;
				// Sends the same packet four times, 150 ms apart; an interrupt skips the
				// increment, so that pass is repeated.
				while (count < 4) {
					try {
						Thread.sleep(150);
						if (write != null && mCsBtUtil != null) {
							mCsBtUtil.writeCharacteristic(write,
									syncSolbevioInstruction.syncRoleInfo_v10(
											curRoleInfo.getId(),
											(byte) (sex ? 1 : 0), height, curRoleInfo.getBirthday()),
									Down_Instruction_Type.Sync_UserInfo);
						}
						count++;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Turns every role of the logged-in account into the protocol's RoleInfo, which
	 * writeRoleInfoWithV11 needs.
	 */
	private void getRoleInfo() {
		ArrayList<com.solbevio.mode.RoleInfo> roleInfos = RoleDBUtil.getInstance(context)
				.findRoleAllByAccountId(mDataEngine.getAccount().getId());

		RoleDataDBUtil roleDataDBUtil = RoleDataDBUtil.getInstance(context);
		mRoleList = new ArrayList<RoleInfo>();
		for (int i = 0; i < roleInfos.size(); i++) {
			RoleInfo info = new RoleInfo();
			// Age and height are cut to one byte.
			info.age = (byte) (TimeUtil
					.getAgeThroughBirthday(roleInfos.get(i).getBirthday()) & 0xff);
			info.height = (byte) (roleInfos.get(i).getHeight() & 0xff);
			info.roleId = roleInfos.get(i).getId();
			if (roleInfos.get(i).getSex().equals("\u7537")) {
				info.sex = 1;
			} else {
				info.sex = 0;
			}

			// last known weight of the role, in 0.1 units
			WeightEntity roleDataInfo = roleDataDBUtil
					.findLastRoleDataByRoleId(roleInfos.get(i).getId());
			if (roleDataInfo != null) {
				// For example, a last weight of 65.5 gives 655; a role with no record sends 0.
				info.weight = (short) (roleDataInfo.getWeight() * 10);
			} else {
				info.weight = 0;
			}
			mRoleList.add(info);
		}
	}


	/**
	 * Set when a live reading reaches the listener; syncSelectedUserId clears it and stops
	 * resending once it is set again.
	 */
	private boolean mRecWeightData = false;

	@Override
	public void BluetoothTurnOff() {
		// Reset here just as on a disconnect.
		preWeightUnLockFlag = true;
		if(listerner != null){
			listerner.BluetoothTurnOff();
		}
	}

	@Override
	public void BluetoothTurnOn() {
		if(listerner != null){
			listerner.BluetoothTurnOn();
		}
	}

	@Override
	public void bluetoothStateChange(int State) {
		// The send thread starts only on a connected state after initHandle. It is reused until
		// closeHandle clears it, and every state is passed to it.
		if(State == CsBtUtil_v11.STATE_CONNECTED && myHandle != null && mSendThread == null){
			mSendThread = new SendThread(mCsBtUtil);
			mSendThread.start();
		}
		if(mSendThread!=null){
			mSendThread.setBleState(State);
		}
		// For LEAONE, STATE_CONNECTED starts the heartbeat, which reschedules itself every second in
		// `handleMsg`. STATE_DISCONNECTED removes it.
		if(State == CsBtUtil_v11.STATE_CONNECTED){
			WriteLog("\u84dd\u7259GATT\u8fde\u63a5\u6210\u529f");
            if (protocalType.equals(Protocal_Type.LEAONE.toString())) {
                // Registers this engine as the LEAONE frame parser's result callback on each
                // connect.
                leaoneStraightFrame mStraightFrame = (leaoneStraightFrame) straightFrameFactory.getInstance(Protocal_Type.LEAONE);
                mStraightFrame.setiMeasureResultCallback(this);
                sendEmptyMessageDelayed(WHAT_HEART_CHECK, 1000);
            }
		}

		if(State == CsBtUtil_v11.STATE_DISCONNECTED){
			preWeightUnLockFlag = true;
			if (protocalType.equals(Protocal_Type.LEAONE.toString())) {
				removeMessages(WHAT_HEART_CHECK);
			}
		}

		if(listerner!=null){
			listerner.bluetoothStateChange(State);
		}
	}

	private void WriteLog(String log) {
		LogUtil.i(TAG, log);
	}


	/**
	 * @param listerner
	 *            the new business listener
	 */
	public void setOnCsBtBusinessListerner(
			OnCsBtBusinessListerner listerner) {
		this.listerner = listerner;
	}

	/**
	 * Detaches this engine from the helper, so later library events no longer reach the business
	 * listener.
	 */
	public void setOnCsBtUtilListernerNull(){
		mCsBtUtil.setBluetoothListener(null);
	}

	/**
	 * Each method is forwarded from the matching library callback, except syncHistoryEnd, which
	 * comes from delayTimer, and onMeasuringHeart, which comes from a heart-rate reading.
	 */
	public interface OnCsBtBusinessListerner {
		void BluetoothTurnOff();

		void BluetoothTurnOn();

		void bluetoothStateChange(int State);

		void matchUserMsg(CsFatConfirm csFatConfirm);

		void broadcastSolbevioData(solbevioBroadcastFrame frame);

		void specialFatScaleInfo(CsFatScale fatScale);

        void syncHistoryEnd();

		void onMeasuringHeart();
	}

	@Override
	public void BluetoothTurningOff() {
		// Stops any scan while the adapter turns off; the business listener is not told.
		stopSearch();
	}

	@Override
	public void jdSyncRoleResponse() {
		jdSyncRoleResponse = true;
	}

    @Override
    public void receiveTime(long cur_time) {
        // Answers the scale's time report with the current role as a user-info packet. Sex is
        // encoded 0 for the constant and 1 otherwise, the opposite of getRoleInfo. Weight carries
        // the goal weight truncated to an integer, and impedance is fixed at 500.
        if (mSendThread != null ){
            com.solbevio.mode.RoleInfo roleInfo =  mDataEngine.getCurRole();
            if (roleInfo == null) {
                return;
            }
            RoleInfo RoleListInfo = new RoleInfo();
            RoleListInfo.roleId = roleInfo.getId();
            if (roleInfo.getSex().equals("\u7537")) {
                RoleListInfo.sex = 0;
            } else {
                RoleListInfo.sex = 1;
            }
            RoleListInfo.age = (byte) (TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday()) & 0xff);
            RoleListInfo.height = (byte) roleInfo.getHeight();
            RoleListInfo.weight = (short) (int) roleInfo.getWeight_goal();
            RoleListInfo.roleType = 0;
            RoleListInfo.impedance = 500.0F;
            mSendThread.addSendMsg(SendDataUtil.getUserInfo(RoleListInfo));
        }
	}

    @Override
    public void onScaleWake() {
        // A waking scale is queued a system-clock sync.
        if (mSendThread != null) {
            mSendThread.addSendMsg(SendDataUtil.getSyncSystemClock());
        }
    }
    @Override
    public void onScaleSleep() {
        // A sleeping scale is queued a history-data request with a fixed parameter string.
        if (mSendThread != null) {
            mSendThread.addSendMsg(SendDataUtil.getHistoryDataRequest("000f0001000001"));
        }
    }

    public void initHandle(Activity activity) {
        // The send thread is started on state 5 (bluetoothStateChange): it needs the scale's GATT,
        // which does not exist before the connection this screen starts next.
        myHandle = new MyHandle(activity);
    }

    public void closeHandle() {
        // Drops pending heartbeats and the activity reference, then stops and interrupts the send
        // thread. After a new initHandle, the next connect starts a fresh thread.
        if (myHandle != null) {
            myHandle.removeCallbacksAndMessages(null);
            myHandle.setWeakReference2Null();
            myHandle = null;
        }
        if (mSendThread != null) {
            mSendThread.setSendThreadRunFlag(false);
            mSendThread.interrupt();
            mSendThread = null;
        }
    }

    protected void handleMsg(Message message) {
        switch (message.what) {
            // Queues one heart check and reschedules itself 1000 ms later, so it repeats until
            // removeMessages or closeHandle. It reschedules even when no send thread exists.
            case WHAT_HEART_CHECK:
                if (mSendThread != null) {
                    mSendThread.addSendMsg(SendDataUtil.getHeartCheck());
                }
                sendEmptyMessageDelayed(WHAT_HEART_CHECK, 1000);
                break;
        }
    }

    public boolean sendEmptyMessageDelayed(int what, long delayTime) {
        // Returns false without a handler, so a heartbeat requested before initHandle never runs.
        if (myHandle != null) {
            return myHandle.sendEmptyMessageDelayed(what, delayTime);
        } else {
            return false;
        }
    }

    public boolean sendMessageDelayed(Message msg, long delayTime) {
        if (myHandle != null) {
            return myHandle.sendMessageDelayed(msg, delayTime);
        } else {
            return false;
        }
    }

    public void removeMessages(int what) {
        if (myHandle != null) {
            myHandle.removeMessages(what);
        }
    }

    private static final int WHAT_HEART_CHECK = 102;
    public MyHandle myHandle;
    /**
     * Public lock state reset to true on Bluetooth off and on disconnect.
     */
    public boolean preWeightUnLockFlag = true;
    public Long preWeightTime = System.currentTimeMillis();
    public int preWeightSeqNo = 0;

    /**
     * Main-thread handler that holds its activity weakly.
     */
    class MyHandle extends Handler {
        private WeakReference<Activity> weakReference;

        MyHandle(Activity activity) {
            // Bound to the main looper, so handleMsg and the heartbeat run on the UI thread
            // whichever thread called initHandle.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        private void setWeakReference2Null() {
            if (weakReference != null) {
                weakReference.clear();
                weakReference = null;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the activity is collected or the reference is cleared; a
            // dropped heartbeat is not rescheduled, so it stops there.
            if (weakReference != null && weakReference.get() != null) {
                handleMsg(msg);
            }
        }
    }


}
