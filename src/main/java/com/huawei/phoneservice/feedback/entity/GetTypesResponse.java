package com.huawei.phoneservice.feedback.entity;

import java.util.List;

/**
 * The feedback types the user can choose from.
 */
public class GetTypesResponse {
    public List<FeedBackStyle> listResult;
}
