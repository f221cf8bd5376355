/*
 * What the membership presenter calls: the header text, the list of types, and any message.
 */
package com.pelderio.alsahabah.drawer.membership.contracts;

import com.pelderio.alsahabah.drawer.membership.http.model.wrappers.MemberType;

import java.util.List;

public interface MembershipView {

    void setDescription(String description);

    void setMemberTypes(List<MemberType> memberTypes);

    void showMessage(String message);
}
