// Stand-in for Tencent IM (imsdk): the sender of a group message.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
