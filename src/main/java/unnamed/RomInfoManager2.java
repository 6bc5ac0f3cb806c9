/*
 * Loads a JSON description of ROM types and their feature items into a RomInfoData held by one
 * shared instance. The file is taken from the permission SDK directory if it exists there,
 * otherwise from the app assets. Getters load lazily when no data is held. romConstant tracks the
 * state of that data, and loadConfig and clear check it so neither starts while a load or clear is
 * under way.
 */
package unnamed;

import android.content.Context;
import android.util.JsonReader;

import com.imusic.ringshow.accessibilitysuper.util.DeviceUtils;
import com.test.rommatch.util.AutoPermissionManager;

import java.io.IOException;
import java.util.LinkedHashMap;

public class RomInfoManager2 {
    /**
     * Created on the first getInstance call.
     */
    private static RomInfoManager2 instance;

    private Context context;

    private RomInfoData romInfoData;

    private String tag = "RomInfoParser";

    //初始化状态，用于标识 romInfoData 对象的是否可用
    private int romConstant = InitState.NO_INIT;

    private RomInfoManager2(){
    }

    /**
     * Prefers the application context. A null context falls back to the one held by
     * AutoPermissionManager.
     */
    private RomInfoManager2(Context context){
        if(context !=null){
            if( context.getApplicationContext() != null) {
                this.context = context.getApplicationContext();
            }else{
                this.context = context;
            }
        }else{
            this.context = AutoPermissionManager.getInstance().getContext();
        }
    }

    /**
     * After the first call, the argument is ignored and the first instance is returned.
     */
    public static RomInfoManager2 getInstance(Context context){
        if(instance != null){
            return instance;
        }else{
            instance = new RomInfoManager2(context);
            return instance;
        }
    }

    /**
     * If the last load failed, romInfoData is still null, so every call here tries loading again.
     */
    public int getRomConstant() {
        if(romInfoData == null){
            loadConfig();
        }
        return romConstant;
    }

    public RomInfoData getRomInfoData(){
        if(romInfoData == null ){
            loadConfig();
        }
        return romInfoData;
    }

    /**
     * Skipped during a load. The state passes through START_CLEAR and ends at NO_INIT, so the next
     * getter reloads the file.
     */
    public void clear(){
        if(null != romInfoData
                && romConstant != InitState.START_INIT){
            //then do clear
            //置为清理状态
            romConstant = InitState.START_CLEAR;
            romInfoData.getRomItemMap().clear();
            romInfoData = null;
            //恢复初始状态
            romConstant = InitState.NO_INIT;
        }
    }

    protected  int loadConfig(){
        // A call made while a load or clear is under way returns the current state without
        // touching the data.
        if(romConstant == InitState.START_CLEAR || romConstant ==InitState.START_INIT ){
            return romConstant;
        }

        // Old data is dropped first, so a failed load leaves romInfoData null rather than stale.
        romInfoData = null;
        //初始化
        romConstant = InitState.START_INIT;

        JsonReader jsonReader = null;

        // A config file in the SDK directory takes priority over the one bundled in assets.
        jsonReader = JsonFileReader.getJsonReader(DeviceUtils.getPermissionSDKDirPath(),"rom_match_config.json");

        if(jsonReader == null){
            PermissionLog.i(tag,  "permisison.json no found in sd card");
            jsonReader = JsonFileReader.getJsonReaderByAssetsFileName(context,"rom_match_config.json");
            PermissionLog.i(tag, "rom_match_config.json");
        }
        if(jsonReader != null) {
            try {
                jsonReader.beginObject();
                RomInfoData romInfoData = new RomInfoData();
                while (jsonReader.hasNext()) {
                    String varName = jsonReader.nextName();
                    if ("version".equals(varName)) {
                        romInfoData.setVersion( jsonReader.nextInt());
                    } else if ("rom_items".equals(varName)) {
                        jsonReader.beginArray();
                        LinkedHashMap<Integer, RomItem> romItemMap = new LinkedHashMap<>();
                        while (jsonReader.hasNext()) {
                            jsonReader.beginObject();
                            RomItem romItem = new RomItem();
                            while (jsonReader.hasNext()) {
                                String varName_2 = jsonReader.nextName();
                                if ("rom_id".equals(varName_2)) {
                                    romItem.setId(jsonReader.nextInt());
                                } else if ("rom_name".equals(varName_2)) {
                                    romItem.setName(jsonReader.nextString());
                                } else if ("feature_items".equals(varName_2)) {
                                    jsonReader.beginArray();
                                    FeatureInfo2 featureInfo = new FeatureInfo2();
                                    // Each object in feature_items becomes one FeatureItem.
                                    // Missing key, value or condition fields are left unset, and
                                    // unknown fields are skipped.
                                    while (jsonReader.hasNext()) {
                                        jsonReader.beginObject();
                                        FeatureInfo2.FeatureItem featureItem = new FeatureInfo2.FeatureItem();
                                        while (jsonReader.hasNext()) {
                                            String varName_3 = jsonReader.nextName();
                                            if ("key".equals(varName_3)) {
                                                featureItem.setKey(jsonReader.nextString());
                                            } else if ("value".equals(varName_3)) {
                                                featureItem.setValue(jsonReader.nextString());
                                            } else if ("condition".equals(varName_3)) {
                                                featureItem.setCondition(jsonReader.nextString());
                                            } else {
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endObject();
                                        featureInfo.add(featureItem);
                                    }
                                    jsonReader.endArray();
                                    romItem.setFeatureInfo(featureInfo);

                                } else {
                                    jsonReader.skipValue();
                                }
                            }
                            // Items are keyed by rom_id. A repeated id replaces the earlier item,
                            // but LinkedHashMap keeps the position where that id was first
                            // inserted.
                            romItemMap.put(romItem.getId(), romItem);
                            jsonReader.endObject();

                            // This runs once per item with the same map. An empty rom_items array
                            // never reaches it, so RomInfoData keeps whatever map it started with.
                            romInfoData.setRomItemMap(romItemMap);
                        }
                        jsonReader.endArray();
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // The local object is published only after the whole document parsed, so a
                // half-read file never becomes visible.
                this.romInfoData = romInfoData;
                romConstant = InitState.INIT_SUCCESS;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                romConstant = InitState.INIT_FAIL;
            } finally {
                try {
                    // The reader is closed whether parsing succeeded or not.
                    jsonReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else{
            romConstant = InitState.INIT_FAIL;
        }
        return romConstant;
    }

    /**
     * Unlike the getters, this reloads even when data is already held, unless a load or clear is
     * under way.
     */
    public void tryInit(){
        if(romConstant == InitState.START_INIT || romConstant == InitState.START_CLEAR) {
            return ;
        }
        loadConfig();
    }



}
