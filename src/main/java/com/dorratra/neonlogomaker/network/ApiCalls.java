/*
 * Declares the Retrofit endpoints the app calls: template categories, the templates of one
 * category, raw template file text, and JSON lists of image folders and entries kept as .txt files
 * on the server. Relative paths resolve against the base URL set in ApiClient. Each method returns
 * an unstarted Call, which the caller runs with execute or enqueue.
 */
package com.dorratra.neonlogomaker.network;

import com.dorratra.neonlogomaker.InnerFolderModel;
import com.dorratra.neonlogomaker.model.Category;
import com.dorratra.neonlogomaker.model.LogoModel;
import com.dorratra.neonlogomaker.model.TemplateDataResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiCalls {

    /**
     * The no-cache header asks intermediaries and the HTTP cache for a fresh copy of the list.
     */
    @Headers({"Cache-Control: no-cache"})
    @GET("studio/esport_uploaded/apis/TemplateCategories.php?apicall=get")
    Call<ArrayList<Category>> getCategories();

    /**
     * Sends categoryid as a form-encoded body field of a POST, while the apicall=get query
     * parameter stays fixed in the path.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: no-cache"})
    @POST("studio/esport_uploaded/apis/Templates.php?apicall=get")
    Call<ArrayList<TemplateDataResponse>> getTemplates(@Field("categoryid") String categoryid);

    @GET
    Call<String> getTemplateFileData(@Url String templateUrl);

    /**
     * These .txt files are parsed by Gson as JSON arrays, so their content must be a JSON list.
     */
    @GET("studio/esport_uploaded/esportData/OnlineLogos.txt")
    Call<ArrayList<InnerFolderModel>> getLogosFolders();

    @GET("studio/esport_uploaded/esportData/OnlineBackgrounds.txt")
    Call<ArrayList<InnerFolderModel>> getBgFolders();

    @GET("studio/esport_uploaded/esportData/OnlineShapes.txt")
    Call<ArrayList<InnerFolderModel>> getShapesFolders();

    @Headers({"Cache-Control: no-cache"})
    @GET("studio/esport_uploaded/OnlineAvatars.txt")
    Call<ArrayList<InnerFolderModel>> getPremiumOnlineAvatars();

    @Headers({"Cache-Control: no-cache"})
    @GET("studio/esport_uploaded/PremiumAvatars.txt")
    Call<ArrayList<LogoModel>> getPremiumAvatars();

    @Headers({"Cache-Control: no-cache"})
    @GET("studio/esport_uploaded/PremiumTemplates.txt")
    Call<ArrayList<LogoModel>> getPremiumTemplates();
    @Headers({"Cache-Control: no-cache"})
    @GET("studio/esport_uploaded/esportData/ESportBackgroundsUpdate.txt")
    Call<ArrayList<LogoModel>> getESportsBackgrounds();

    @Headers({"Cache-Control: no-cache"})
    @GET("studio/esport_uploaded/esportData/EsportLogosUpdate.txt")
    Call<ArrayList<LogoModel>> getESportsLogos();

    @Headers({"Cache-Control: no-cache"})
    @GET("studio/esport_uploaded/esportData/EsportShapes.txt")
    Call<ArrayList<LogoModel>> getESportsShapes();

    /**
     * Loads an entry list from whatever address the caller passes in, instead of a fixed path.
     */
    @GET
    Call<ArrayList<LogoModel>> getlogos(@Url String categoryUrl);

    @Headers({"Cache-Control: no-cache"})
    @GET("studio/esport_uploaded/esportData/Shapes/Shapes.txt")
    Call<ArrayList<LogoModel>> getShapes();
}
