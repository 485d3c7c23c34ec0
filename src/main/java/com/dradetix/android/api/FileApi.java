/*
 * Declares one Retrofit GET that fetches upload authorization config for a file, identified by its
 * md5 and file type sent as query parameters.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.response.file.FileResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FileApi {

    /**
     * 获取授权信息 *
     */
    @GET("https://upload.api.example/upload/getStsConfig")
    Observable<BaseResponse<FileResponse>> getStsConfig(@Query("md5") String md5, @Query("file_type") String type);

}
