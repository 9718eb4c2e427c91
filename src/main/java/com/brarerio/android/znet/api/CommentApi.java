/*
 * Retrofit service for comments, replies, praise lists and the interaction message count. Paths
 * that begin with a slash resolve against the root of the base URL's host, which drops any path on
 * the base URL; commentContribution has no leading slash and resolves relative to the base URL
 * instead. List calls page with pageNo and pageSize. The two doComment overloads reach different
 * endpoints: nine arguments send a GET to doZNetComment, and eleven send a POST to
 * commentContribution. The NotNull annotations are not checked by Retrofit, and a null @Query
 * value is simply left out of the URL.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.CommentDetailResponse;
import com.brarerio.android.znet.bean.CommentMessageListResponse;
import com.brarerio.android.znet.bean.MessageNumResponse;
import com.brarerio.android.znet.bean.NFCCommentDetailResponse;
import com.brarerio.android.znet.bean.PraiseMessageListResponse;
import com.brarerio.android.znet.mine.StringResponseData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {

    /**
     * Both source and id go in the query string; the same id may refer to a different item under
     * another source value.
     */
    @GET("/cjMap/getZNetCommentReplyDetails")
    Call<CommentDetailResponse> getCommentDetail(@NotNull @Query("source") String source, @NotNull @Query("id") String id);

    /**
     * Returns the same response type as getCommentNFCList, so one list model serves both
     * endpoints.
     */
    @GET("/cjMap/getZNetCommentList")
    Call<CommentMessageListResponse> getCommentMessageList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/cjMap/getNfcAttentionComment")
    Call<CommentMessageListResponse> getCommentNFCList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Paged like the comment lists, with the praise endpoints sharing PraiseMessageListResponse.
     */
    @GET("/cjMap/getZNetPraiseList")
    Call<PraiseMessageListResponse> getPraiseMessageList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/cjMap/getNfcAttentionPraise")
    Call<PraiseMessageListResponse> getPraiseNFCList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Takes no arguments, so the request carries nothing beyond what the client adds to every
     * call.
     */
    @GET("/cjMap/zNetInteractionMsgCnt")
    Call<MessageNumResponse> getMessageNum();

    /**
     * Deletion is sent as a GET; a single id covers both comments and replies.
     */
    @GET("/cjMap/deleteZNetComment")
    Call<StringResponseData> deleteCommentOrReplay(@NotNull @Query("id") String id);

    /**
     * Every field, including the comment text, goes into the URL query. Retrofit URL-encodes the
     * values, but long text makes the URL long.
     */
    @GET("/cjMap/doZNetComment")
    Call<StringResponseData> doComment(@NotNull @Query("tocommentid") String tocommentid,
                                       @NotNull @Query("eventid") String eventid,
                                       @NotNull @Query("source") String source,
                                       @NotNull @Query("level") String level,
                                       @NotNull @Query("anonymousflg") String anonymousflg,
                                       @NotNull @Query("commentcontent") String commentcontent,
                                       @NotNull @Query("privateflg") String privateflg,
                                       @NotNull @Query("touid") String touid,
                                       @NotNull @Query("toreplyid") String toreplyid);


    /**
     * 贡献评论
     *
     * @param tocommentid    被回复评论id
     * @param eventid        要评论的事件id
     * @param source         来源
     * @param level          评论的等级
     * @param anonymousflg   是否匿名
     * @param commentcontent 评论内容
     * @param privateflg     是否对楼主可见
     * @param touid          被回复的uid
     * @param toreplyid      被回复的id
     * @param fromflg        贡献类型
     */
    @POST("cjMap/commentContribution")
    Call<StringResponseData> doComment(@NotNull @Query("tocommentid") String tocommentid,
                                       @NotNull @Query("eventid") String eventid,
                                       @NotNull @Query("source") String source,
                                       @NotNull @Query("level") String level,
                                       @NotNull @Query("anonymousflg") String anonymousflg,
                                       @NotNull @Query("commentcontent") String commentcontent,
                                       @NotNull @Query("privateflg") String privateflg,
                                       @NotNull @Query("touid") String touid,
                                       @NotNull @Query("toreplyid") String toreplyid,
                                       @NotNull @Query("fromflg") String fromflg,
                                       @NotNull @Query("type") String type);

    /**
     * Shares its path with getNfcAttentionCommentReplyDetailsReply; the two differ only in how the
     * reply body is parsed.
     */
    @GET("/cjMap/getNfcAttentionCommentReplyDetails")
    Call<NFCCommentDetailResponse> getNfcAttentionCommentReplyDetails(@Query("id") String id,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("source") String source);

    /**
     * Reads the same endpoint into CommentDetailResponse, so callers choose the model by which
     * method they call.
     */
    @GET("/cjMap/getNfcAttentionCommentReplyDetails")
    Call<CommentDetailResponse> getNfcAttentionCommentReplyDetailsReply(@Query("id") String id,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("source") String source);
}
