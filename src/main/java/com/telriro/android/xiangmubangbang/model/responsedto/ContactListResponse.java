package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/contact/contactList as read by getContactList. Nothing in data is read.
 */
public class ContactListResponse extends BaseResponse {
}
