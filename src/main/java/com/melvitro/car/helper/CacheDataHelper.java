/*
 * Stores API responses as JSON files in the current user's cache directory and reads them back.
 * Every method resolves the directory from the current user id and the file name from getFileName.
 * A value written under one interface name and sign is therefore found again only by the same
 * pair, for the same user. Reads return null when the file is absent or any step fails.
 */
package com.melvitro.car.helper;

import android.content.Context;

import com.melvitro.car.repository.CurrentUserRepository;
import com.google.gson.Gson;
import com.hanyousoft.hylibrary.helper.AppFileHelper;
import com.hanyousoft.hylibrary.util.GsonUtils;
import com.hanyousoft.hylibrary.util.file.FileTool;

import java.util.List;

/**
 * 接口数据缓存
 */
public class CacheDataHelper {

    /**
     * Uses the sign "DEF", which is the same default that getCacheListData(context, interfaceName,
     * tClass) reads from.
     */
    public static void cacheData(Context context,String interfaceName,Object object){
        cacheData(context,interfaceName,"DEF",object);
    }

    public static void cacheData(Context context,String interfaceName,String sign,Object object){
        // Serialization or write errors are printed and swallowed, so a failed cache write never
        // reaches the caller.
        try {
            String data=new Gson().toJson(object);
            FileTool.writeToSd(data,getFileName(interfaceName,sign), AppFileHelper.getCachePath(CurrentUserRepository.getCurrentUserId(context)),true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static <T> T getCacheData(Context context,String interfaceName,String sign ,Class<T> tClass){
        try {
            byte[] bytes=FileTool.readFromSD(AppFileHelper.getCachePath(CurrentUserRepository.getCurrentUserId(context)),getFileName(interfaceName,sign));
            if(bytes!=null){
                String json=new String(bytes);
                // A parse failure lands in the catch below and yields null, the same result as a
                // missing file.
                T t=new Gson().fromJson( json,tClass);
                return t;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<T> getCacheListData(Context context,String interfaceName ,Class<T> tClass){
       return getCacheListData(context,interfaceName,"DEF",tClass);
    }
    public static <T> List<T> getCacheListData(Context context,String interfaceName,String sign ,Class<T> tClass){
        try {
            byte[] bytes=FileTool.readFromSD(AppFileHelper.getCachePath(CurrentUserRepository.getCurrentUserId(context)),getFileName(interfaceName,sign));
            if(bytes!=null){
                String json=new String(bytes);

                // The element class is passed separately because a Class<T> cannot describe
                // List<T> under type erasure.
                return GsonUtils.toList(json,tClass);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private static String getFileName(String interfaceName,String sign){
        // Example: interface "news" with sign "DEF" gives "news_DEF.cache".
        return interfaceName+"_"+sign+".cache";
    }
}
