/*
 * Declares the Retrofit endpoints the app calls, each returning an unexecuted Call<String> whose
 * body comes back as raw text for the caller to parse. Nearly every method takes its full target
 * through @Url, so the caller chooses the endpoint on each call, and the remaining arguments are
 * appended as URL query parameters even though the verb is POST. The exceptions are the multipart
 * uploads, which send a file part plus text parts, and doMenuInfoDate1, which sends a form body.
 * Most calls carry the same userid, xxdm and tocken keys. The caller must enqueue or execute each
 * returned Call, and a Retrofit Call runs only once unless cloned.
 */
package com.valvotor.zhangshangyingxin.service;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MyTestApiService {


   //登录接口
   @POST()
   Call<String> postlogin(@Url() String url, @Query("usercode") String usercode,
                          @Query("passwd") String passwd,
                          @Query("xxdm") String xxdm,
                          @Query("action") String action,
                          @Query("sjbz") String sjbz,
                          @Query("sswl") String sswl,
                          @Query("sjxh") String sjxh,
                          @Query("os") String os,
                          @Query("xtbb") String xtbb,
                          @Query("appver") String appver);

   /**
    * The argument named passwd goes out as xxdm, xxdm as tocken and action as scanmsg; for example
    * doscan(url, "u1", "s1", "t1", "m1") posts to url?userid=u1&xxdm=s1&tocken=t1&scanmsg=m1, with
    * each value URL-encoded.
    */
   @POST()
   Call<String> doscan(@Url() String url,@Query("userid") String usercode,
                       @Query("xxdm") String passwd,
                       @Query("tocken") String xxdm,
                       @Query("scanmsg") String action);

   /**
    *
    * 修改密码接口
    */
   @POST()
   Call<String> postxgmm(@Url() String url,@Query("userid") String usercode,
                         @Query("oldpass") String passwd,
                         @Query("newpass") String xxdm,
                         @Query("xxdm") String action,
                         @Query("tocken") String sjbz);


   /**
    *
    * 获取首页数据
    */
   @POST()
   Call<String> postHomeDate(@Url() String url,@Query("userid") String usercode,
                             @Query("usertype") String passwd,
                             @Query("xxdm") String xxdm,
                             @Query("tocken") String tocken);

   /**
    * The argument named passwd is sent as xxdm and the one named xxdm as tocken, so callers must
    * pass the tocken third.
    */
   @POST()
   Call<String> postTcxyDate(@Url() String url,@Query("userid") String usercode,
                             @Query("xxdm") String passwd,
                             @Query("tocken") String xxdm);

   /**
    * Sends the same three keys as postTcxyDate, so only the url argument decides which data comes
    * back.
    */
   @POST()
   Call<String> postWdsyDate(@Url() String url,@Query("userid") String usercode,
                             @Query("xxdm") String passwd,
                             @Query("tocken") String xxdm);

   /**
    * Adds xh to the shared userid, xxdm and tocken keys.
    */
   @POST()
   Call<String> getSsxx(@Url() String url,@Query("userid") String usercode,
                             @Query("xxdm") String passwd,
                             @Query("tocken") String xxdm,
                             @Query("xh") String xh);
   /**
    * Unlike most methods, type and areacode come before userid in the argument order.
    */
   @POST()
   Call<String> getDate(@Url() String url,@Query("type") String type,
                             @Query("areacode") String areacode,
                             @Query("userid") String usercode,
                             @Query("xxdm") String passwd,
                             @Query("tocken") String xxdm);
   /**
    * Has the same key set as getSsxx, so the two differ only in the url the caller passes.
    */
   @POST()
   Call<String> getStudentMessage(@Url() String url,@Query("userid") String usercode,
                                  @Query("xxdm") String passwd,
                                  @Query("tocken") String xxdm,
                                  @Query("xh") String xh);
   @POST()
   Call<String> getBaodao(@Url() String url,@Query("userid") String usercode,
                          @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm,
                          @Query("xh") String xh,
                          @Query("ssdm") String ssdm,
                          @Query("cwdm") String cwdm,
                          @Query("flagrz") String flagrz,
                          @Query("ywid") String ywid);
   /**
    * The last argument is sent under the key shid.
    */
   @POST()
   Call<String> getEwm(@Url() String url,@Query("userid") String usercode,
                          @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm ,
                          @Query("shid") String shid);



   /**
    * Sends only the shared three keys; any filtering has to come from the url.
    */
   @POST()
   Call<String> getHjBean(@Url() String url,@Query("userid") String usercode,
                       @Query("xxdm") String passwd,
                       @Query("tocken") String xxdm);

   @POST()
   Call<String> getYxbBean(@Url() String url,@Query("userid") String usercode,
                          @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm);

   /**
    * Adds yxbdm to the shared keys, one level of narrowing more than getYxbBean.
    */
   @POST()
   Call<String> getZyBean(@Url() String url,@Query("userid") String usercode,
                          @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm,
                          @Query("yxbdm") String yxbdm);

   /**
    * Narrows by both yxbdm and zydm, which are sent in that order after the shared keys.
    */
   @POST()
   Call<String> getBjBean(@Url() String url,@Query("userid") String usercode,
                          @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm,
                          @Query("yxbdm") String yxbdm,
                          @Query("zydm") String zydm);





   /**
    * The final argument is sent as yxbdm.
    */
   @POST()
   Call<String> getBdqkInfo(@Url() String url,@Query("userid") String usercode,
                          @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm,
                          @Query("yxbdm") String yxbdm);
   /**
    * The argument named yxbdm is actually sent as funcid.
    */
   @POST()
   Call<String> getchargeitem(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm,
                            @Query("funcid") String yxbdm);

   /**
    * Has the same key set as getchargeitem, so the url alone separates the item list from the
    * detail call.
    */
   @POST()
   Call<String> getchargedetail(@Url() String url,@Query("userid") String usercode,
                              @Query("xxdm") String passwd,
                              @Query("tocken") String xxdm,
                              @Query("funcid") String yxbdm);

   /**
    * The amount hjje and payway are plain strings, so any number formatting is up to the caller;
    * the argument named yxbdm is sent as funcid.
    */
   @POST()
   Call<String> dopay(@Url() String url,@Query("userid") String usercode,
                      @Query("xxdm") String passwd,
                      @Query("tocken") String xxdm,
                      @Query("funcid") String yxbdm,
                      @Query("groupdm") String groupdm,
                      @Query("itemdm") String itemdm,
                      @Query("hjje") String hjje,
                      @Query("payway") String payway);

   /**
    * The argument named yxbdm is sent as hjdm and the one named hjdm as yxbdm, so position rules;
    * for example passing "H1" fifth and "Y1" sixth sends hjdm=H1&yxbdm=Y1. pageSize and pageNum
    * are sent as strings.
    */
   @POST()
   Call<String> getYxjzBean(@Url() String url,@Query("userid") String usercode,
                          @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm,
                          @Query("hjdm") String yxbdm,
                          @Query("yxbdm") String hjdm,
                          @Query("zydm") String zydm,
                          @Query("bjdm") String bjdm,
                          @Query("blqk") String blqk,
                          @Query("content") String content,
                          @Query("pageSize") String pageSize,
                          @Query("pageNum") String pageNum);

   /**
    * The argument named hjdm is sent as zydm.
    */
   @POST()
   Call<String> getBjjzGBBean(@Url() String url,@Query("userid") String usercode,
                              @Query("xxdm") String passwd,
                              @Query("tocken") String xxdm,
                              @Query("yxbdm") String yxbdm,
                              @Query("zydm") String hjdm);


   /**
    * Narrows only by yxbdm; getYxjzGBBean below drops that key as well.
    */
   @POST()
   Call<String> getZyjzGBBean(@Url() String url,@Query("userid") String usercode,
                              @Query("xxdm") String passwd,
                              @Query("tocken") String xxdm,
                              @Query("yxbdm") String yxbdm);

   @POST()
   Call<String> getYxjzGBBean(@Url() String url,@Query("userid") String usercode,
                              @Query("xxdm") String passwd,
                              @Query("tocken") String xxdm);

   /**
    * Here the parameter names match their keys.
    */
   @POST()
   Call<String> getYxzjDic(@Url() String url,@Query("userid") String usercode,
                           @Query("xxdm") String xxdm,
                           @Query("tocken") String tocken);

   /**
    * Reads with the shared keys only; setWjdc is the matching write.
    */
   @POST()
   Call<String> getWjdc(@Url() String url,@Query("userid") String usercode,
                        @Query("xxdm") String xxdm,
                        @Query("tocken") String tocken);

   /**
    * Sends the chosen setupid together with the wjdc value as query parameters.
    */
   @POST()
   Call<String> setWjdc(@Url() String url,@Query("userid") String usercode,
                        @Query("xxdm") String xxdm,
                        @Query("tocken") String tocken,
                        @Query("setupid") String setupid,
                        @Query("wjdc") String wjdc);

   /**
    * Keys shift against names: passwd goes as xxdm, xxdm as tocken, tocken as page and action as
    * pagenum, after userid and type.
    */
   @POST()
   Call<String> postXxzxDate(@Url() String url,@Query("userid") String usercode,
                             @Query("type") String type,
                             @Query("xxdm") String passwd,
                             @Query("tocken") String xxdm,
                             @Query("page") String tocken,
                             @Query("pagenum") String action);

   /**
    * Fetches one entry picked by dm; the parameter names match their keys.
    */
   @POST()
   Call<String> postXxzxContentDate(@Url() String url,@Query("userid") String usercode,
                                    @Query("dm") String dm,
                                    @Query("xxdm") String xxdm,
                                    @Query("tocken") String tocken);

   /**
    * The search text is sent under the key key.
    */
   @POST()
   Call<String> postWtzxDate(@Url() String url,@Query("userid") String usercode,
                             @Query("xxdm") String xxdm,
                             @Query("tocken") String tocken,
                             @Query("key") String key);

   /**
    * Picks one entry by questionid.
    */
   @POST()
   Call<String> postWtzxContentDate(@Url() String url,@Query("userid") String usercode,
                                    @Query("xxdm") String xxdm,
                                    @Query("tocken") String tocken,
                                    @Query("questionid") String questionid);

   /**
    * The question text is carried in the URL query string rather than in a body.
    */
   @POST()
   Call<String> postWtzxQuestionTijiao(@Url() String url,@Query("userid") String usercode,
                                       @Query("xxdm") String xxdm,
                                       @Query("tocken") String tocken,
                                       @Query("question") String question);

   /**
    * This is the only method with a fixed relative path, resolved against the base URL of the
    * Retrofit instance; the argument named usercode is sent as xxmc.
    */
   @POST("zsyx/wap/wapController.jsp")
   Call<String> postRegisterSchool(@Query("action") String action,
                               @Query("xxmc") String usercode);

   /**
    * This method and the next two form a drill-down: none, then yxbdm, then yxbdm plus zydm.
    */
   @POST()
   Call<String> getYxJfList(@Url() String url,@Query("userid") String usercode,
                           @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm);
   @POST()
   Call<String> getZyJfList(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm,
                            @Query("yxbdm") String yxbdm
   );

   /**
    * Sends yxbdm then zydm, both named as their keys.
    */
   @POST()
   Call<String> getBjJfList(@Url() String url,@Query("userid") String usercode,
                           @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm,
                            @Query("yxbdm") String yxbdm,
                            @Query("zydm") String zydm
   );

   /**
    * Follows the same three-level pattern as the Jf lists above.
    */
   @POST()
   Call<String> getYxRzList(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm);

   @POST()
   Call<String> getZyRzList(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm,
                            @Query("yxbdm") String yxbdm
   );

   /**
    * Narrows by both yxbdm and zydm.
    */
   @POST()
   Call<String> getBjRzList(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm,
                            @Query("yxbdm") String yxbdm,
                            @Query("zydm") String zydm
   );

   /**
    * The argument named zydm is sent under the key yxbdm.
    */
   @POST()
   Call<String> getZybdList(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm,
                            @Query("yxbdm") String zydm);

   /**
    * Here all parameter names match their keys.
    */
   @POST()
   Call<String> getBjbdList(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String xxdm,
                            @Query("tocken") String tocken,
                            @Query("yxbdm") String yxbdm,
                            @Query("zydm") String zydm);

   /**
    * Sends ten query keys, with hjdm first among the filters; null filters are left out by
    * Retrofit.
    */
   @POST()
   Call<String> getYxjzBjHjwcqkList(@Url() String url,@Query("userid") String usercode,
                                    @Query("xxdm") String passwd,
                                    @Query("tocken") String xxdm,
                                    @Query("hjdm") String hjdm,
                                    @Query("yxbdm") String yxbdm,
                                    @Query("zydm") String zydm,
                                    @Query("bjdm") String bjdm,
                                    @Query("mzdm") String mzdm,
                                    @Query("zzmmdm") String zzmmdm,
                                    @Query("sydsfdm") String sydsfdm);

   /**
    * Filters use the keys yx, zy and bj rather than the yxbdm style used elsewhere, and paging
    * uses pageSize and pageNum as strings.
    */
   @POST()
   Call<String> getBdmxBean(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm,
                            @Query("yx") String yx,
                            @Query("zy") String zy,
                            @Query("bj") String bj,
                            @Query("bdqk") String bdqk,
                            @Query("content") String content,
                            @Query("pageSize") String pageSize,
                            @Query("pageNum") String pageNum);


   @POST()
   Call<String> getBdlLInfo(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                            @Query("tocken") String xxdm);

   /**
    * Sends only the shared three keys.
    */
   @POST()
   Call<String> getbdsxlb(@Url() String url,@Query("userid") String usercode,
                            @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm);
   /**
    * Sends a multipart body: the MultipartBody.Part carries its own field name and file name, and
    * each String becomes a part named by its annotation, with passwd sent as xxdm.
    */
   @Multipart
   @POST()
   Call<String> upload2(@Url() String url, @Part MultipartBody.Part file,
                           @Part("userid") String usercode,
                           @Part("xh") String xh,
                           @Part("xxdm") String passwd,
                           @Part("tocken") String tocken,
                           @Part("ywid") String ywid);
   /**
    * Shares its full key set with postMenuState, so only the url separates them; hjname picks the
    * entry.
    */
   @POST()
   Call<String> postMenuInfoDate(@Url() String url,@Query("userid") String usercode,
                                @Query("xxdm") String passwd,
                                @Query("tocken") String xxdm,
                                @Query("hjname") String hjname);
   @POST()
   Call<String> postMenuState(@Url() String url,@Query("userid") String usercode,
                                 @Query("xxdm") String passwd,
                                 @Query("tocken") String xxdm,
                                 @Query("hjname") String hjname);

   /**
    * dataset and ywset are sent as query values, so large payloads make the URL long.
    */
   @POST()
   Call<String> doMenuInfoDate(@Url() String url,@Query("userid") String usercode,
                               @Query("xxdm") String xxdm,
                               @Query("tocken") String tocken,
                               @Query("hjname") String hjname,
                               @Query("dataset") String dataset,
                               @Query("ywset") String ywset);

   @POST()
   Call<String> postQrbdGrxx(@Url() String url,@Query("userid") String usercode,
                             @Query("xxdm") String xxdm,
                             @Query("tocken") String tocken);

   /**
    * Sends the same fields as doMenuInfoDate, but as multipart parts alongside one file part.
    */
   @Multipart
   @POST()
   Call<String> upload1(@Url() String url, @Part MultipartBody.Part file,
                     @Part("userid") String usercode,
                     @Part("xxdm") String xxdm,
                     @Part("tocken") String tocken,
                     @Part("hjname") String hjname,
                     @Part("dataset") String dataset
        ,@Part("ywset") String ywset);

   /**
    * Each element of the list is added as its own part, so an empty list sends only the six text
    * parts.
    */
   @Multipart
   @POST()
   Call<String> upload1_1(@Url() String url, @Part List<MultipartBody.Part> file,
                        @Part("userid") String usercode,
                        @Part("xxdm") String xxdm,
                        @Part("tocken") String tocken,
                        @Part("hjname") String hjname,
                        @Part("dataset") String dataset
           ,@Part("ywset") String ywset);

   /**
    * The argument named passwd is sent as xxdm and xxdm as tocken.
    */
   @POST()
   Call<String> getpatstate(@Url() String url,@Query("userid") String usercode,
                             @Query("xxdm") String passwd,
                                 @Query("tocken") String xxdm);

   /**
    * Query keys are case-sensitive, so userid and userId are separate parameters and both are
    * sent; thirteen keys go out in all.
    */
   @POST()
   Call<String> getRwpzCqQdTj_jkqd(@Url() String url,@Query("userid") String usercode,
                                    @Query("xxdm") String passwd,
                                    @Query("tocken") String xxdm,
                                    @Query("usertype") String usertype,
                                    @Query("userId") String userId,
                                    @Query("lcid") String lcid,
                                    @Query("systemsource") String systemsource,
                                    @Query("dataset") String dataset,
                                    @Query("wjid") String wjid,
                                    @Query("rwid") String rwid,
                                    @Query("qdrq") String qdrq,
                                    @Query("kssj") String kssj,
                                    @Query("jssj") String jssj);

   /**
    * The argument named userId is sent as ny and the one named taskid as userId.
    */
   @POST()
   Call<String> getRwpzCqRl_jkqd(@Url() String url,@Query("userid") String usercode,
                                     @Query("xxdm") String passwd,
                                     @Query("tocken") String xxdm,
                                     @Query("usertype") String usertype,
                                     @Query("ny") String userId,
                                     @Query("userId") String taskid);

   /**
    * The argument named userId is sent as taskid and taskid as userId, then zdrq.
    */
   @POST()
   Call<String> getRwpzQdCk_jkqd(@Url() String url,@Query("userid") String usercode,
                                 @Query("xxdm") String passwd,
                                 @Query("tocken") String xxdm,
                                 @Query("usertype") String usertype,
                                 @Query("taskid") String userId,
                                 @Query("userId") String taskid,
                                 @Query("zdrq") String zdrq);

   /**
    * Uses the same swapped taskid and userId mapping as getRwpzQdCk_jkqd, without zdrq.
    */
   @POST()
   Call<String> getRwpz_wjtm_jkqd(@Url() String url,@Query("userid") String usercode,
                                 @Query("xxdm") String passwd,
                                 @Query("tocken") String xxdm,
                                 @Query("usertype") String usertype,
                                 @Query("taskid") String userId,
                                 @Query("userId") String taskid);


   /**
    * The argument named shid is sent as xh, followed by ywid.
    */
   @POST()
   Call<String> getXsxx(@Url() String url,@Query("userid") String usercode,
                          @Query("xxdm") String passwd,
                          @Query("tocken") String xxdm ,
                          @Query("xh") String shid,
                          @Query("ywid") String ywid);



   /**
    * Sends a form-encoded body rather than query parameters; the argument named aac002 is sent as
    * param and aac003 as param2.
    */
   @FormUrlEncoded
   @POST()
   Call<String> doMenuInfoDate1(@Url() String url, @Field("param") String aac002,
                                @Field("param2") String aac003);

   /**
    * The json argument is sent URL-encoded inside the query string, alongside enc and step.
    */
   @POST
   Call<String> test(@Url String url, @Query("enc") String orgId, @Query("step") String step ,@Query("json") String json);


   //批量上传图片
   @Multipart
   @POST()
   Call<String> upload3(@Url String url, @Part List<MultipartBody.Part> file,
                            @Part("param") String orgId,
                            @Part("param2") String step);
}
