/*
 * Holds the resource ids of the profile module's nine layouts. DataBinderMapperImpl turns each one
 * into a local number from 1 to 9 and checks the root tag against the layout's name before it
 * builds a binding.
 */
package com.zenmefen.profile;

public final class R$layout {

    public static final int dialog_delete_account_new = 2131558566;

    public static final int dialog_logout_account = 2131558580;

    public static final int fragment_user_addresses = 2131558684;

    public static final int fragment_user_card_detail = 2131558685;

    public static final int fragment_user_edit_profile = 2131558686;

    public static final int fragment_user_payment_methods = 2131558687;

    public static final int fragment_user_profile = 2131558688;

    public static final int item_user_addresses = 2131558871;

    public static final int item_user_payment_methods = 2131558872;
}
