/*
 * Retrofit service for cellular sweep records, declared as three form-encoded POST calls under
 * cjMap. createCellularRecord sends a start time, location, coordinates, cell identifiers, a phone
 * brand and two SIM values, and returns CreateCellularDataResponseData. updateCellularRecord sends
 * the same fields under an id with an end time. createCellularMatchRecord posts one record string
 * built by the caller. The interface only describes requests: a Retrofit instance must create the
 * implementation, and callers then execute or enqueue each returned Call.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.cellular.CreateCellularDataResponseData;
import com.brarerio.android.znet.mine.StringResponseData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CellularModeApi {

    /**
     * The whole record travels as a single form field, so its inner format is decided entirely by
     * the caller.
     */
    @FormUrlEncoded
    @POST("cjMap/createZnetSnmRecord")
    Call<StringResponseData> createCellularMatchRecord(@Field("record") String record);

    /**
     * lat and lng are primitive doubles and are always sent as text, for example 30.5 becomes
     * "30.5". String fields passed as null are skipped by Retrofit, so they do not appear in the
     * body.
     */
    @FormUrlEncoded
    @POST("cjMap/createZnetSweepNet")
    Call<CreateCellularDataResponseData> createCellularRecord(@Field("starttime") String startTime,
                                                              @Field("country") String country,
                                                              @Field("province") String province,
                                                              @Field("cityname") String cityname,
                                                              @Field("district") String district,
                                                              @Field("lat") double lat,
                                                              @Field("lng") double lng,
                                                              @Field("pci") String pci,
                                                              @Field("tac") String tac,
                                                              @Field("earfcn") String earfcn,
                                                              @Field("cellid") String cellid,
                                                              @Field("phonebrand") String phonebrand,
                                                              @Field("sim1") String sim1,
                                                              @Field("sim2") String sim2);

    /**
     * Matches createCellularRecord field for field, except that id and endtime take the place of
     * starttime. A field added to one call usually needs adding to the other.
     */
    @FormUrlEncoded
    @POST("cjMap/updateZnetSweepNet")
    Call<StringResponseData> updateCellularRecord(@Field("id") String id,
                                                  @Field("endtime") String endTime,
                                                  @Field("country") String country,
                                                  @Field("province") String province,
                                                  @Field("cityname") String cityname,
                                                  @Field("district") String district,
                                                  @Field("lat") double lat,
                                                  @Field("lng") double lng,
                                                  @Field("pci") String pci,
                                                  @Field("tac") String tac,
                                                  @Field("earfcn") String earfcn,
                                                  @Field("cellid") String cellid,
                                                  @Field("phonebrand") String phonebrand,
                                                  @Field("sim1") String sim1,
                                                  @Field("sim2") String sim2);
}
