/*
 * Exposes ExperienceDetailResponse's ExperienceBean as a public data field, where that class keeps
 * it private behind accessors.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class ExperienceDetailFromCommentResponse extends ResponseData {
    public ExperienceDetailResponse.ExperienceBean data;
}
