/*
 * Holds one constant integer id per view name, for code that looks views up by id, and has no
 * logic. Every field is a public static final int, a constant variable in the Java sense, so a
 * class that reads one embeds the value and sees a changed value only after it is rebuilt. Values
 * are distinct and rise in declaration order, with one swapped pair noted below. The view bindings
 * elsewhere in this document pass their own numeric literals, and none of those equals a value
 * here.
 */
package com.zenmefen.history;

public final class R$id {
  public static final int back = 2131362042;
  
  public static final int blocker = 2131362065;
  
  public static final int cardImage = 2131362217;
  
  public static final int cardNumber = 2131362219;
  
  public static final int center = 2131362290;
  
  public static final int chooseElvetro = 2131362322;
  
  public static final int cookingImage = 2131362478;
  
  /**
   * Sits out of name order, but its value still falls between its neighbours' values. Only the
   * value is used in a lookup, so moving the line changes nothing.
   */
  public static final int elvetroEllipse = 2131362514;
  
  public static final int dateAndTime = 2131362599;
  
  public static final int dateToday = 2131362603;
  
  /**
   * deliverContainer, deliverLabel and deliverTotal take consecutive values. The discount,
   * mukafaa, subtotal and total groups below follow the same pattern, with a container, a label
   * and an amount in each.
   */
  public static final int deliverContainer = 2131362631;
  
  public static final int deliverLabel = 2131362632;
  
  public static final int deliverTotal = 2131362633;
  
  public static final int deliveryAndStore = 2131362644;
  
  public static final int discountContainer = 2131362711;
  
  public static final int discountLabel = 2131362712;
  
  public static final int discountTotal = 2131362713;
  
  public static final int emptyStatesLayout = 2131362808;
  
  public static final int hatLayout = 2131363109;
  
  public static final int howWasYourOrderLabel = 2131363140;
  
  public static final int imageContainer = 2131363175;
  
  /**
   * The three inProgress ids are consecutive, as are the six item ids that start with itemImage.
   */
  public static final int inProgressInsideLayout = 2131363209;
  
  public static final int inProgressLabel = 2131363210;
  
  public static final int inProgressLayout = 2131363211;
  
  public static final int itemImage = 2131363247;
  
  public static final int itemImagesList = 2131363248;
  
  public static final int itemModifiers = 2131363249;
  
  public static final int itemName = 2131363250;
  
  public static final int itemPrice = 2131363251;
  
  public static final int itemQuantity = 2131363252;
  
  public static final int itemsCount = 2131363274;
  
  public static final int itemsList = 2131363275;
  
  public static final int locationAddress = 2131363482;
  
  public static final int locationImage = 2131363485;
  
  public static final int locationName = 2131363486;
  
  public static final int loyaltyContainer = 2131363500;
  
  /**
   * main_layout and mainItemLayout are the one pair declared in descending value order. Field
   * order has no effect on behaviour, so the pair can be reordered freely.
   */
  public static final int main_layout = 2131363533;
  
  public static final int mainItemLayout = 2131363523;
  
  public static final int mukafaaContainer = 2131363680;
  
  public static final int mukafaaLabel = 2131363681;
  
  public static final int mukafaaTotal = 2131363682;
  
  public static final int newMenuItemShimmer = 2131363759;
  
  public static final int noOrdersLabel = 2131363775;
  
  public static final int orderAddress = 2131363863;
  
  public static final int orderItemsLabel = 2131363868;
  
  public static final int orderNumber = 2131363870;
  
  public static final int orderTypeLabel = 2131363875;
  
  public static final int otherFeedbackEdit = 2131363909;
  
  public static final int pastOrdersLabel = 2131363946;
  
  public static final int pastOrdersList = 2131363947;
  
  public static final int paymentMethodLabel = 2131363960;
  
  public static final int paymentSummaryLabel = 2131363966;
  
  public static final int priceSubtotal = 2131364105;
  
  public static final int primaryLabel = 2131364109;
  
  public static final int questionMark = 2131364164;
  
  /**
   * rate through rated, and ratingContainer through ratingsList, form two runs of consecutive
   * values used by the rating names.
   */
  public static final int rate = 2131364176;
  
  public static final int rateButton = 2131364177;
  
  public static final int rateLabel = 2131364178;
  
  public static final int rated = 2131364179;
  
  public static final int ratingContainer = 2131364181;
  
  public static final int ratingLayout = 2131364182;
  
  public static final int ratingName = 2131364183;
  
  public static final int ratingStar = 2131364184;
  
  public static final int ratingsList = 2131364185;
  
  /**
   * The four reOrder ids are consecutive, like the four status ids further down.
   */
  public static final int reOrder = 2131364190;
  
  public static final int reOrderButton = 2131364191;
  
  public static final int reOrderButtonFull = 2131364192;
  
  public static final int reOrderLabel = 2131364193;
  
  public static final int riderName = 2131364243;
  
  public static final int separator = 2131364379;
  
  public static final int soloType = 2131364471;
  
  public static final int status = 2131364520;
  
  public static final int statusDateAndTime = 2131364521;
  
  public static final int statusIcon = 2131364522;
  
  public static final int statusImage = 2131364523;
  
  public static final int submitButton = 2131364551;
  
  public static final int submitLayout = 2131364552;
  
  public static final int subtotalContainer = 2131364562;
  
  public static final int subtotalLabel = 2131364563;
  
  public static final int tapOnLabel = 2131364601;
  
  public static final int timeLabel = 2131364649;
  
  public static final int title = 2131364660;
  
  public static final int todayLabel = 2131364667;
  
  public static final int top = 2131364678;
  
  public static final int topBar = 2131364679;
  
  public static final int totalContainer = 2131364690;
  
  public static final int totalLabel = 2131364691;
  
  public static final int totalPrice = 2131364692;
  
  public static final int trackButton = 2131364717;
  
  /**
   * These two snake_case names, like main_layout, sit among camelCase names. Naming style has no
   * bearing on the value.
   */
  public static final int tv_redeem_points_equiv = 2131364886;
  
  public static final int tv_redeem_points_label = 2131364887;
  
  public static final int viewDetails = 2131365019;
  
  public static final int viewDetailsLabel = 2131365020;
  
  public static final int viewSeparator = 2131365027;
  
  public static final int youRatedThisOrderLabel = 2131365092;
}
