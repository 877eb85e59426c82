/*
 * Builds and sends server requests for e-wallet checks, offline machine payments and card reader
 * reports, taking account and location values from the static AppConfig. deductMoney checks the
 * network, key and balance, encrypts the payment fields, RSA-encrypts a trailer, and reports back
 * through MachineOfflineCallBack and Handler message 288. The reader path runs as a chain:
 * getMachineType leads to getUploadToken, which stores AppConfig.UPLOADREADER_TOKEN and then
 * starts uploadReaderData and uploadReaderTransaction. The other methods send one request each,
 * and most of them ignore the reply.
 */
package com.evvolin.torvitro.helpers;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.bus.LiveDataBus;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.CoinCollectionResponse;
import com.evvolin.torvitro.models.RoomStatus;
import com.evvolin.torvitro.models.UploadReaderInfo;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainHelper {
    public final String aesKey = AppConfig.APP_AES_KEY;
    public final RemoteDataRepository remoteDataRepository = RemoteDataRepository.getInstance();


    /**
     * The progress bar is hidden on both success and failure. The saved OVO external id is cleared
     * only when parsing does not throw, so a body without "raw_resp" leaves it in place.
     */
    public void checkOvoEwallet(String externalid) {

        HashMap<String, String> params = new HashMap<>();
        params.put("account_number", AppConfig.ACCOUNT_NO);
        params.put("token", AppConfig.USER_TOKEN);
        params.put("ewallet_type", "OVO");
        params.put("external_id", externalid);

        WbApiModule.checkEWalleetAccount(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LiveDataBus.INSTANCE.with("PROGRESSBAR_STATUS_MAIN", Boolean.class).postValue(false);
                try {
                    if (response.body() != null) {
                        String result = response.body().string();

                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("raw_resp");

                        jsonObject1.has("error_code");
                    }


                    ConfigManager.saveLastRefillExternalID("OVO", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                LiveDataBus.INSTANCE.with("PROGRESSBAR_STATUS_MAIN", Boolean.class).postValue(false);
            }
        }, params);

    }


    /**
     * deduct money by machine offline
     */
    public void deductMoney(String changeAmount, final Context context, final Handler requestType,
                            String mainid, String bluetooth, final String supplement_trans_id,
                            MachineOfflineCallBack callBack) {

        // Each early exit, like a transport failure later on, sends message 288 to the caller's
        // handler, and no request is made.
        if (!Utils.isNetworkAvailable(context)) {
            requestType.sendEmptyMessage(288);
            return;
        }

        if (ConfigManager.getLocalPublicKey().length() <= 0) {
            requestType.sendEmptyMessage(288);
            return;
        }

        // 此处判断我的钱包是否够用
        if (!Utils.ChangeBalanceEn(changeAmount, TextUtils.isEmpty(mainid))) {
            // The refill dialog callback runs before message 288, so the caller can show it before
            // reacting to the failure.
            callBack.onUIDialogRefillAccount();
            requestType.sendEmptyMessage(288);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        StringBuilder resultAccount = new StringBuilder();
        if (TextUtils.isEmpty(mainid)) {
            //主账号
            resultAccount = new StringBuilder(AppConfig.USER_ID);
        } else {
            // 子账号
            params.put("main_id", mainid);
        }

        while (resultAccount.length() < 12) {
            resultAccount.insert(0, "0");
        }
        // Both formats read the same Calendar instant, so the transaction time and the sequence
        // number match.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String app_trans_datetime = dateFormat.format(calendar.getTime());

        //得到当前时间日期带有随机数顺序号的 emv_sequence_number
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = dateFormat.format(calendar.getTime());
        String emv_sequence_number = "";
        Random random = new Random();
        // The sequence is the 14-digit timestamp followed by two random digits, 16 characters in
        // total.
        StringBuilder emv_sequence_numberBuffer = new StringBuilder(dateString);
        emv_sequence_numberBuffer.append(random.nextInt(10));
        emv_sequence_numberBuffer.append(random.nextInt(10));
        emv_sequence_number = emv_sequence_numberBuffer.toString();

        params.put("account_number", AppConfig.USER_ID);
        // changeAmount must be a plain integer string. Otherwise parseInt throws out of this
        // method before any message is sent.
        params.put("amount", Integer.parseInt(changeAmount));
        params.put("app_trans_datetime", app_trans_datetime);
        params.put("uln", AppConfig.LOCATION_CODE);

        params.put("bluetooth", bluetooth);
        params.put("random_number", emv_sequence_number);
        // The flag is 0 for the main account and 1 when mainid is given, matching the main_id
        // added earlier.
        params.put("sign_sub_account", TextUtils.isEmpty(mainid) ? 0 : 1);

        // A card number is added only when the wallet setting is not "1". Trans type carries that
        // same setting.
        if(!"1".equals(AppConfig.APP_SETTING_WALLET)) {
            params.put("card_number", AppConfig.APP_SETTING_CARDNUM);
        }

        params.put("trans_type", AppConfig.APP_SETTING_WALLET);
        params.put("supplement_trans_id", supplement_trans_id);
        new StringBuilder().append("okhttpdeduct money:  ").append(params);
        // The encrypted string must have at least 24 characters. Its last 24 are split off and
        // travel only inside the RSA-encrypted conditions, while the rest is sent as
        // encryption_data.
        String encryParams = Encrypt.encryString(JSON.toJSONString(params));
        String encryCondition = encryParams.substring(0,
                encryParams.length() - 24);// 开头的信息

        String timestamp = encryParams.substring(encryParams.length() - 24);// 结尾的信息

        new StringBuilder().append("deductmoney: ").append(AppConfig.USER_PUBLIC_KEY);
        // The stored key is Base64-decoded, newline characters are removed, and a fixed
        // 26-character head and 24-character tail are cut off, leaving the body passed to
        // RsaEncrypt.
        byte[] decodeBytes = Base64.decode(AppConfig.USER_PUBLIC_KEY, Base64.NO_WRAP);
        String publicKey = new String(decodeBytes); // 基础64解码
        publicKey = publicKey.replaceAll("(\r\n|\r|\n|\n\r)", ""); // 从公钥文本里面去除换行字符
        publicKey = publicKey.substring(26, publicKey.length() - 24); // RSA加密的公钥

        String transCondition = "";
        // The conditions are "FF", the current Unix time in seconds, and the 24-character suffix.
        // With a 10-digit seconds value this makes 36 characters.
        String transConditionData = "FF" + System.currentTimeMillis() / 1000 + encryParams.substring(encryParams.length() - 24);
        new StringBuilder().append("okhttp99111: ").append(transConditionData);
        try {
            // If encryption fails, onRsaEncryptExpection is called and message 288 is sent, and
            // the request is never made.
            transCondition = Encrypt.RsaEncrypt(transConditionData, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onRsaEncryptExpection();
            requestType.sendEmptyMessage(288);
            return;
        }

        Map<String, String> paramsRP = new HashMap<>();
        paramsRP.put("user_id", AppConfig.USER_ID);
        paramsRP.put("encryption_data", encryCondition);
        paramsRP.put("trans_conditions", transCondition);
        if (!TextUtils.isEmpty(mainid)) {
            // 子账号
            paramsRP.put("main_id", mainid);
        }
        paramsRP.put("token", AppConfig.USER_TOKEN);
        new StringBuilder().append("deductMoney: ").append(paramsRP.toString());

        WbApiModule.machineOffline(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every HTTP reply, including error codes, goes unchanged to the callback. Only a
                // transport failure sends message 288.
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                requestType.sendEmptyMessage(288);
            }
        }, paramsRP);

    }

    /**
     * Device type is "1" for a dryer and "0" otherwise. A reply with status 200 continues to the
     * token step unless the machine type is 2. Failures end the chain silently.
     */
    public void getMachineType(final RoomStatus roomStatus, final String cardNo, final int cardPrice) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppConfig.USER_TOKEN);
        params.put("uln", roomStatus.getUln());
        params.put("room_id", roomStatus.getRoomId());
        params.put("label_id", roomStatus.getLabelId());
        params.put("device_type", roomStatus.isDryer() ? "1" : "0");

        WbApiModule.getMachineType(new Callback<UploadReaderInfo>() {
            @Override
            public void onResponse(Call<UploadReaderInfo> call, Response<UploadReaderInfo> response) {
                if (response.body() != null && response.body().getStatus() == 200) {
                    if (response.body().getMachine_type() == 2) {
                        return;
                    }

                    getUploadToken(roomStatus, cardNo, cardPrice);
                }
            }

            @Override
            public void onFailure(Call<UploadReaderInfo> call, Throwable t) {
            }
        }, params);
    }

    public void getUploadToken(final RoomStatus roomStatus, final String cardNo, final int cardPrice) {
        // This check uses the status_code field, not the status field checked in getMachineType.
        // The token is stored globally before both uploads start. The two uploads run
        // independently, and neither waits for the other.
        WbApiModule.getCurrentToken(new Callback<UploadReaderInfo>() {
            @Override
            public void onResponse(Call<UploadReaderInfo> call, Response<UploadReaderInfo> response) {
                if (response.body() != null && response.body().getStatus_code() == 200) {
                    AppConfig.UPLOADREADER_TOKEN = response.body().getToken();
                    uploadReaderData(roomStatus);
                    uploadReaderTransaction(roomStatus, cardNo, cardPrice);
                }
            }

            @Override
            public void onFailure(Call<UploadReaderInfo> call, Throwable t) {
            }
        });
    }

    /**
     * Drops the first 3 and last 2 bytes, then 2 more leading bytes, and sends the rest as hex.
     * For example, a 12-byte packet keeps bytes 3 to 9, then bytes 5 to 9, giving 10 hex
     * characters. A packet shorter than 7 bytes gives a negative array size and throws.
     */
    public void sendCoinCollectResult(byte[] byteFromUsbHost) {
        int packageLength = byteFromUsbHost.length;
        byte[] realResponseBytes = new byte[packageLength - 5];
        System.arraycopy(byteFromUsbHost, 3, realResponseBytes, 0, packageLength - 5);
        byte[] results = new byte[realResponseBytes.length - 2];
        System.arraycopy(realResponseBytes, 2, results, 0, results.length);
        String hex = ByteUtils.byteArrayToHexString(results);
        WbApiModule.doCoinCollection(new Callback<CoinCollectionResponse>() {
            @Override
            public void onResponse(Call<CoinCollectionResponse> call, Response<CoinCollectionResponse> response) {
                new StringBuilder().append("onResponse: ").append(response.toString());
            }

            @Override
            public void onFailure(Call<CoinCollectionResponse> call, Throwable t) {
            }
        }, hex);
    }

    public void uploadReaderData(RoomStatus roomStatus) {

        Map params = new HashMap<>();
        params.put("vendor_id", AppConfig.VENDOR_ID);
        params.put("serial_number", roomStatus.getSerialNumber());
        // A null version or one under 4 characters returns before any request is sent.
        if (roomStatus.getVersion() == null) {
            return;
        }
        if (roomStatus.getVersion().length() < 4) {
            return;
        }
        // The version is split as first character, next two, then the rest. For example, "1023"
        // becomes "1.02.3" and "10234" becomes "1.02.34".
        String version = roomStatus.getVersion().charAt(0) + "." +
                roomStatus.getVersion().substring(1, 3) + "." +
                roomStatus.getVersion().substring(3);
        params.put("firmware", version);
        params.put("uln", roomStatus.getUln());
        params.put("device_type", roomStatus.isDryer() ? "1" : "0");
        params.put("room_number", roomStatus.getRoomId());
        params.put("machine_number", roomStatus.getLabelId());
        params.put("machine_id", roomStatus.getMachineId());
        // Empty or null manufacturer and type are sent as empty strings rather than left out.
        params.put("machine_manufacturer", TextUtils.isEmpty(roomStatus.getMachine_manufacturer()) ? "" : roomStatus.getMachine_manufacturer());
        params.put("machine_type", !TextUtils.isEmpty(roomStatus.getMachine_type()) ? roomStatus.getMachine_type() : "");

        WbApiModule.uploadReaderData(new Callback<UploadReaderInfo>() {
            @Override
            public void onResponse(Call<UploadReaderInfo> call, Response<UploadReaderInfo> response) {
            }

            @Override
            public void onFailure(Call<UploadReaderInfo> call, Throwable t) {
            }
        }, params);
    }

    /**
     * @param cardNo      - 字符串为空时使用 userId
     * @param vendor_cost - 价格
     */

    public void uploadReaderTransaction(RoomStatus roomStatus, String cardNo, int vendor_cost) {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", TextUtils.isEmpty(cardNo) ? AppConfig.USER_ID : cardNo);
        params.put("serial_number", roomStatus.getSerialNumber());
        params.put("vendor_id", AppConfig.VENDOR_ID);
        // The timestamp is in Unix seconds, and the price is sent as a decimal string. Replies and
        // failures are both ignored.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("uln", roomStatus.getUln());
        params.put("device_type", roomStatus.isDryer() ? "1" : "0");
        params.put("room_number", roomStatus.getRoomId());
        params.put("machine_number", roomStatus.getLabelId());
        params.put("vendor_price", String.valueOf(vendor_cost));

        WbApiModule.uploadReaderTrandsation(new Callback<UploadReaderInfo>() {
            @Override
            public void onResponse(Call<UploadReaderInfo> call, Response<UploadReaderInfo> response) {
            }

            @Override
            public void onFailure(Call<UploadReaderInfo> call, Throwable t) {
            }
        }, params);
    }

}
