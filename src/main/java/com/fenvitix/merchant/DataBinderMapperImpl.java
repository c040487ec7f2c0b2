/*
 * Turns Android layout resources into data-binding objects for this app's activities, dialogs,
 * fragments and list items, and names the library mappers to consult as well. A caller with a root
 * view's tag string can pass it to getLayoutId to get a layout resource id, then pass that id and
 * the inflated view to getDataBinder. getDataBinder narrows the resource id to a small local
 * number, checks that the view's tag names the same layout, and constructs the matching binding
 * class. Three static tables are shared by all instances and are not changed after their static
 * blocks run: resource id to local number, tag to resource id, and binding-variable id to name.
 * Each layout appears in an import, a constant, both layout tables and a switch case, so adding or
 * renaming one means changing all of these together.
 */
package com.fenvitix.merchant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.databinding.ActivityBrowseBindingImpl;
import com.fenvitix.merchant.databinding.ActivityLoginBindingImpl;
import com.fenvitix.merchant.databinding.ActivityMainBindingImpl;
import com.fenvitix.merchant.databinding.ActivitySplashBindingImpl;
import com.fenvitix.merchant.databinding.DialogModifyPriceBindingImpl;
import com.fenvitix.merchant.databinding.DialogPasswordErrorBindingImpl;
import com.fenvitix.merchant.databinding.DialogShipExpressBindingImpl;
import com.fenvitix.merchant.databinding.FragmentAboutUsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentAccountCancelSuccessBindingImpl;
import com.fenvitix.merchant.databinding.FragmentAddBankCardBindingImpl;
import com.fenvitix.merchant.databinding.FragmentAddDeliveryAddressBindingImpl;
import com.fenvitix.merchant.databinding.FragmentAddressManagementBindingImpl;
import com.fenvitix.merchant.databinding.FragmentAllTransactionsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentBalanceDetailsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentBalanceRecordBindingImpl;
import com.fenvitix.merchant.databinding.FragmentBalanceWithdrawalBindingImpl;
import com.fenvitix.merchant.databinding.FragmentBankCardListBindingImpl;
import com.fenvitix.merchant.databinding.FragmentCollectionAmountBindingImpl;
import com.fenvitix.merchant.databinding.FragmentDelistedProductsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentEditNickNameBindingImpl;
import com.fenvitix.merchant.databinding.FragmentExpressDetailsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentForgetPasswordIdentityAuthenticationBindingImpl;
import com.fenvitix.merchant.databinding.FragmentHomeBindingImpl;
import com.fenvitix.merchant.databinding.FragmentHomeDeliveryBindingImpl;
import com.fenvitix.merchant.databinding.FragmentIdentityAuthentication1BindingImpl;
import com.fenvitix.merchant.databinding.FragmentIdentityAuthenticationBindingImpl;
import com.fenvitix.merchant.databinding.FragmentIdentityVerificationProgressBindingImpl;
import com.fenvitix.merchant.databinding.FragmentIncomeDetailsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentInvestmentCooperationBindingImpl;
import com.fenvitix.merchant.databinding.FragmentLogisticsDeliveryBindingImpl;
import com.fenvitix.merchant.databinding.FragmentLogisticsInfoBindingImpl;
import com.fenvitix.merchant.databinding.FragmentMainBindingImpl;
import com.fenvitix.merchant.databinding.FragmentMeBindingImpl;
import com.fenvitix.merchant.databinding.FragmentMessageBindingImpl;
import com.fenvitix.merchant.databinding.FragmentMyBalanceBindingImpl;
import com.fenvitix.merchant.databinding.FragmentMyProductsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentMySalesBindingImpl;
import com.fenvitix.merchant.databinding.FragmentMyTradesBindingImpl;
import com.fenvitix.merchant.databinding.FragmentOfferBindingImpl;
import com.fenvitix.merchant.databinding.FragmentOtherLoginBindingImpl;
import com.fenvitix.merchant.databinding.FragmentOtherRefundMethodBindingImpl;
import com.fenvitix.merchant.databinding.FragmentPendingReceiptDetailBindingImpl;
import com.fenvitix.merchant.databinding.FragmentProductDetailsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentProductReviewBindingImpl;
import com.fenvitix.merchant.databinding.FragmentRefundAfterSaleBindingImpl;
import com.fenvitix.merchant.databinding.FragmentReleaseAddressBindingImpl;
import com.fenvitix.merchant.databinding.FragmentReleaseBindingImpl;
import com.fenvitix.merchant.databinding.FragmentReleaseEditBindingImpl;
import com.fenvitix.merchant.databinding.FragmentSearchBindingImpl;
import com.fenvitix.merchant.databinding.FragmentSearchContentBindingImpl;
import com.fenvitix.merchant.databinding.FragmentSettingBindingImpl;
import com.fenvitix.merchant.databinding.FragmentShopInfoBindingImpl;
import com.fenvitix.merchant.databinding.FragmentShopInfoEdit1BindingImpl;
import com.fenvitix.merchant.databinding.FragmentShopInfoEditBindingImpl;
import com.fenvitix.merchant.databinding.FragmentStoreInformationBindingImpl;
import com.fenvitix.merchant.databinding.FragmentTodayIncomeBindingImpl;
import com.fenvitix.merchant.databinding.FragmentTradingBindingImpl;
import com.fenvitix.merchant.databinding.FragmentTransactionDetailsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentUploadCredentialsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentVerifyPhoneNumberBindingImpl;
import com.fenvitix.merchant.databinding.FragmentVerifyPhoneNumberSuccessBindingImpl;
import com.fenvitix.merchant.databinding.FragmentWithdrawBindingImpl;
import com.fenvitix.merchant.databinding.FragmentWithdrawalInstructionsBindingImpl;
import com.fenvitix.merchant.databinding.FragmentWithdrawalPassword1BindingImpl;
import com.fenvitix.merchant.databinding.FragmentWithdrawalPasswordBindingImpl;
import com.fenvitix.merchant.databinding.ItemDelistedProductBindingImpl;
import com.fenvitix.merchant.databinding.ItemHomeProductBindingImpl;
import com.fenvitix.merchant.databinding.ItemNearbyAddressBindingImpl;
import com.fenvitix.merchant.databinding.ItemProductReviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only static tables, so any number of instances give
 * the same answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 69 in order of layout name. 0 is left unused, and that
   * matters: SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any result
   * not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBROWSE = 1;

  /**
   * These values only need to be unique, positive compile-time constants so they can serve as
   * switch case labels. Their order carries no meaning beyond following the layout names.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  /**
   * Dialog layouts take 5 to 7. They are bound exactly like activity layouts, from one tagged root
   * view.
   */
  private static final int LAYOUT_DIALOGMODIFYPRICE = 5;

  private static final int LAYOUT_DIALOGPASSWORDERROR = 6;

  private static final int LAYOUT_DIALOGSHIPEXPRESS = 7;

  /**
   * Fragment layouts take 8 to 65, most of the table, and keep the same name order as the activity
   * and dialog layouts.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 8;

  private static final int LAYOUT_FRAGMENTACCOUNTCANCELSUCCESS = 9;

  private static final int LAYOUT_FRAGMENTADDBANKCARD = 10;

  private static final int LAYOUT_FRAGMENTADDDELIVERYADDRESS = 11;

  private static final int LAYOUT_FRAGMENTADDRESSMANAGEMENT = 12;

  private static final int LAYOUT_FRAGMENTALLTRANSACTIONS = 13;

  private static final int LAYOUT_FRAGMENTBALANCEDETAILS = 14;

  private static final int LAYOUT_FRAGMENTBALANCERECORD = 15;

  private static final int LAYOUT_FRAGMENTBALANCEWITHDRAWAL = 16;

  private static final int LAYOUT_FRAGMENTBANKCARDLIST = 17;

  private static final int LAYOUT_FRAGMENTCOLLECTIONAMOUNT = 18;

  private static final int LAYOUT_FRAGMENTDELISTEDPRODUCTS = 19;

  private static final int LAYOUT_FRAGMENTEDITNICKNAME = 20;

  private static final int LAYOUT_FRAGMENTEXPRESSDETAILS = 21;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORDIDENTITYAUTHENTICATION = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTHOMEDELIVERY = 24;

  /**
   * fragment_identity_authentication and fragment_identity_authentication1 are separate resources,
   * so they get separate numbers. If the two constants were swapped in the lookup table, the wrong
   * case would run and its tag check would throw IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTIDENTITYAUTHENTICATION = 25;

  private static final int LAYOUT_FRAGMENTIDENTITYAUTHENTICATION1 = 26;

  private static final int LAYOUT_FRAGMENTIDENTITYVERIFICATIONPROGRESS = 27;

  private static final int LAYOUT_FRAGMENTINCOMEDETAILS = 28;

  private static final int LAYOUT_FRAGMENTINVESTMENTCOOPERATION = 29;

  private static final int LAYOUT_FRAGMENTLOGISTICSDELIVERY = 30;

  private static final int LAYOUT_FRAGMENTLOGISTICSINFO = 31;

  /**
   * fragment_main is not activity_main: each has its own resource id and local number (32 and 3),
   * so the two never reach the same case.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 32;

  private static final int LAYOUT_FRAGMENTME = 33;

  private static final int LAYOUT_FRAGMENTMESSAGE = 34;

  private static final int LAYOUT_FRAGMENTMYBALANCE = 35;

  private static final int LAYOUT_FRAGMENTMYPRODUCTS = 36;

  private static final int LAYOUT_FRAGMENTMYSALES = 37;

  private static final int LAYOUT_FRAGMENTMYTRADES = 38;

  private static final int LAYOUT_FRAGMENTOFFER = 39;

  private static final int LAYOUT_FRAGMENTOTHERLOGIN = 40;

  private static final int LAYOUT_FRAGMENTOTHERREFUNDMETHOD = 41;

  private static final int LAYOUT_FRAGMENTPENDINGRECEIPTDETAIL = 42;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 43;

  private static final int LAYOUT_FRAGMENTPRODUCTREVIEW = 44;

  private static final int LAYOUT_FRAGMENTREFUNDAFTERSALE = 45;

  /**
   * Numbers 46 to 48 follow the name order fragment_release, fragment_release_address,
   * fragment_release_edit, because a shorter name that is a prefix of another sorts first.
   */
  private static final int LAYOUT_FRAGMENTRELEASE = 46;

  private static final int LAYOUT_FRAGMENTRELEASEADDRESS = 47;

  private static final int LAYOUT_FRAGMENTRELEASEEDIT = 48;

  private static final int LAYOUT_FRAGMENTSEARCH = 49;

  private static final int LAYOUT_FRAGMENTSEARCHCONTENT = 50;

  private static final int LAYOUT_FRAGMENTSETTING = 51;

  private static final int LAYOUT_FRAGMENTSHOPINFO = 52;

  private static final int LAYOUT_FRAGMENTSHOPINFOEDIT = 53;

  private static final int LAYOUT_FRAGMENTSHOPINFOEDIT1 = 54;

  private static final int LAYOUT_FRAGMENTSTOREINFORMATION = 55;

  private static final int LAYOUT_FRAGMENTTODAYINCOME = 56;

  private static final int LAYOUT_FRAGMENTTRADING = 57;

  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILS = 58;

  private static final int LAYOUT_FRAGMENTUPLOADCREDENTIALS = 59;

  private static final int LAYOUT_FRAGMENTVERIFYPHONENUMBER = 60;

  private static final int LAYOUT_FRAGMENTVERIFYPHONENUMBERSUCCESS = 61;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 62;

  private static final int LAYOUT_FRAGMENTWITHDRAWALINSTRUCTIONS = 63;

  /**
   * The same prefix rule puts fragment_withdrawal_password at 64, before its 1-suffixed variant at
   * 65.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAWALPASSWORD = 64;

  private static final int LAYOUT_FRAGMENTWITHDRAWALPASSWORD1 = 65;

  /**
   * Item layouts take the last four numbers, 66 to 69.
   */
  private static final int LAYOUT_ITEMDELISTEDPRODUCT = 66;

  private static final int LAYOUT_ITEMHOMEPRODUCT = 67;

  private static final int LAYOUT_ITEMNEARBYADDRESS = 68;

  /**
   * 69 is both the highest number and the number of layouts. A new layout would take 70, and the
   * capacities of both layout tables could be raised to match; those collections still grow on
   * their own if the capacities are not raised.
   */
  private static final int LAYOUT_ITEMPRODUCTREVIEW = 69;

  /**
   * Maps each real R.layout id to the small local number the switch in getDataBinder uses as a
   * case label. The initial capacity of 69 equals the number of entries the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Runs once during class initialization, before any method of this class can execute, so
    // getDataBinder never reads a partly built table. For example, R.layout.activity_browse maps
    // to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse, LAYOUT_ACTIVITYBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_price, LAYOUT_DIALOGMODIFYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_error, LAYOUT_DIALOGPASSWORDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ship_express, LAYOUT_DIALOGSHIPEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_cancel_success, LAYOUT_FRAGMENTACCOUNTCANCELSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_bank_card, LAYOUT_FRAGMENTADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_delivery_address, LAYOUT_FRAGMENTADDDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_management, LAYOUT_FRAGMENTADDRESSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_transactions, LAYOUT_FRAGMENTALLTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details, LAYOUT_FRAGMENTBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_record, LAYOUT_FRAGMENTBALANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_withdrawal, LAYOUT_FRAGMENTBALANCEWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_card_list, LAYOUT_FRAGMENTBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_amount, LAYOUT_FRAGMENTCOLLECTIONAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delisted_products, LAYOUT_FRAGMENTDELISTEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_nick_name, LAYOUT_FRAGMENTEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_details, LAYOUT_FRAGMENTEXPRESSDETAILS);
    // The key is the integer resource id, so the length of a layout name makes no difference to
    // the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password_identity_authentication, LAYOUT_FRAGMENTFORGETPASSWORDIDENTITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_delivery, LAYOUT_FRAGMENTHOMEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_authentication, LAYOUT_FRAGMENTIDENTITYAUTHENTICATION);
    // The 1-suffixed layout is its own key and gets 26; fragment_identity_authentication, one line
    // up, gets 25.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_authentication1, LAYOUT_FRAGMENTIDENTITYAUTHENTICATION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_verification_progress, LAYOUT_FRAGMENTIDENTITYVERIFICATIONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_details, LAYOUT_FRAGMENTINCOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_investment_cooperation, LAYOUT_FRAGMENTINVESTMENTCOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logistics_delivery, LAYOUT_FRAGMENTLOGISTICSDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logistics_info, LAYOUT_FRAGMENTLOGISTICSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_balance, LAYOUT_FRAGMENTMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_products, LAYOUT_FRAGMENTMYPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_sales, LAYOUT_FRAGMENTMYSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_trades, LAYOUT_FRAGMENTMYTRADES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_login, LAYOUT_FRAGMENTOTHERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_refund_method, LAYOUT_FRAGMENTOTHERREFUNDMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_receipt_detail, LAYOUT_FRAGMENTPENDINGRECEIPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review, LAYOUT_FRAGMENTPRODUCTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_after_sale, LAYOUT_FRAGMENTREFUNDAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release, LAYOUT_FRAGMENTRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_address, LAYOUT_FRAGMENTRELEASEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_edit, LAYOUT_FRAGMENTRELEASEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_content, LAYOUT_FRAGMENTSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_info, LAYOUT_FRAGMENTSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_info_edit, LAYOUT_FRAGMENTSHOPINFOEDIT);
    // A second variant pair: fragment_shop_info_edit1 gets 54, next to fragment_shop_info_edit at
    // 53.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_info_edit1, LAYOUT_FRAGMENTSHOPINFOEDIT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_information, LAYOUT_FRAGMENTSTOREINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_income, LAYOUT_FRAGMENTTODAYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trading, LAYOUT_FRAGMENTTRADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_details, LAYOUT_FRAGMENTTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_credentials, LAYOUT_FRAGMENTUPLOADCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone_number, LAYOUT_FRAGMENTVERIFYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone_number_success, LAYOUT_FRAGMENTVERIFYPHONENUMBERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_instructions, LAYOUT_FRAGMENTWITHDRAWALINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_password, LAYOUT_FRAGMENTWITHDRAWALPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_password1, LAYOUT_FRAGMENTWITHDRAWALPASSWORD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delisted_product, LAYOUT_ITEMDELISTEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_product, LAYOUT_ITEMHOMEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_address, LAYOUT_ITEMNEARBYADDRESS);
    // This is the last of 69 entries. A layout whose id is left out of this block makes
    // getDataBinder return null for it instead of building or rejecting a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_review, LAYOUT_ITEMPRODUCTREVIEW);
  }

  /**
   * Builds the binding for a layout with a single root view. layoutId is converted through
   * INTERNAL_LAYOUT_ID_LOOKUP, and an id missing from that table returns null. For a known layout
   * the root view must carry a tag equal to layout/<name>_0 for that layout, or the method throws.
   * Example: R.layout.fragment_home gives 23, case LAYOUT_FRAGMENTHOME; tag layout/fragment_home_0
   * produces a new FragmentHomeBindingImpl, and tag layout/fragment_home_1 throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which is why the local numbers start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown id the view's tag is never read, so an untagged view is not an error in that
    // case; the method goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared in each case. Its type is Object, so a tag that is not a
      // String fails every equals test and ends in the IllegalArgumentException, whose message
      // uses the tag's string form.
      final Object tag = view.getTag();
      // A null tag is rejected here, before any case runs, with its own message, so a missing tag
      // and a mismatched tag produce different exceptions.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: call equals on the string literal (which is never null),
      // return a new binding on a match, and throw otherwise. Each block ends in return or throw,
      // so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSE: {
          // The literal is the layout name with a layout/ prefix and a _0 suffix, and only that
          // exact form is accepted.
          if ("layout/activity_browse_0".equals(tag)) {
            return new ActivityBrowseBindingImpl(component, view);
          }
          // Reached when the id is known but the view's tag names another layout, for instance tag
          // layout/activity_login_0 passed with R.layout.activity_browse. The message shows the
          // tag actually received.
          throw new IllegalArgumentException("The tag for activity_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Accepts only layout/activity_main_0. A view from fragment_main, tagged
        // layout/fragment_main_0, is turned away here even though both names end in main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Dialog layouts are handled like screens: one root view, one tag, one binding class per
        // call.
        case  LAYOUT_DIALOGMODIFYPRICE: {
          if ("layout/dialog_modify_price_0".equals(tag)) {
            return new DialogModifyPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_price is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDERROR: {
          if ("layout/dialog_password_error_0".equals(tag)) {
            return new DialogPasswordErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHIPEXPRESS: {
          if ("layout/dialog_ship_express_0".equals(tag)) {
            return new DialogShipExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ship_express is invalid. Received: " + tag);
        }
        // Each successful call constructs a new binding object with the given component and view.
        // Nothing is cached, so binding the same layout twice returns two distinct objects.
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTCANCELSUCCESS: {
          if ("layout/fragment_account_cancel_success_0".equals(tag)) {
            return new FragmentAccountCancelSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_cancel_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBANKCARD: {
          if ("layout/fragment_add_bank_card_0".equals(tag)) {
            return new FragmentAddBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDELIVERYADDRESS: {
          if ("layout/fragment_add_delivery_address_0".equals(tag)) {
            return new FragmentAddDeliveryAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSMANAGEMENT: {
          if ("layout/fragment_address_management_0".equals(tag)) {
            return new FragmentAddressManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_management is invalid. Received: " + tag);
        }
        // Tags are compared case-sensitively with String.equals, so a tag such as
        // layout/Fragment_all_transactions_0 would throw.
        case  LAYOUT_FRAGMENTALLTRANSACTIONS: {
          if ("layout/fragment_all_transactions_0".equals(tag)) {
            return new FragmentAllTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCEDETAILS: {
          if ("layout/fragment_balance_details_0".equals(tag)) {
            return new FragmentBalanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCERECORD: {
          if ("layout/fragment_balance_record_0".equals(tag)) {
            return new FragmentBalanceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCEWITHDRAWAL: {
          if ("layout/fragment_balance_withdrawal_0".equals(tag)) {
            return new FragmentBalanceWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKCARDLIST: {
          if ("layout/fragment_bank_card_list_0".equals(tag)) {
            return new FragmentBankCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONAMOUNT: {
          if ("layout/fragment_collection_amount_0".equals(tag)) {
            return new FragmentCollectionAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELISTEDPRODUCTS: {
          if ("layout/fragment_delisted_products_0".equals(tag)) {
            return new FragmentDelistedProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delisted_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNICKNAME: {
          if ("layout/fragment_edit_nick_name_0".equals(tag)) {
            return new FragmentEditNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPRESSDETAILS: {
          if ("layout/fragment_express_details_0".equals(tag)) {
            return new FragmentExpressDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_details is invalid. Received: " + tag);
        }
        // The tag has to spell out the full layout name; a shortened form fails equals and reaches
        // the throw.
        case  LAYOUT_FRAGMENTFORGETPASSWORDIDENTITYAUTHENTICATION: {
          if ("layout/fragment_forget_password_identity_authentication_0".equals(tag)) {
            return new FragmentForgetPasswordIdentityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password_identity_authentication is invalid. Received: " + tag);
        }
        // Only layout/fragment_home_0 matches here. The tag of fragment_home_delivery shares the
        // prefix but is a different whole string, so it fails this case; it is accepted only in
        // the next case, when its own layout id is passed.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDELIVERY: {
          if ("layout/fragment_home_delivery_0".equals(tag)) {
            return new FragmentHomeDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYAUTHENTICATION: {
          if ("layout/fragment_identity_authentication_0".equals(tag)) {
            return new FragmentIdentityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_authentication is invalid. Received: " + tag);
        }
        // The tag layout/fragment_identity_authentication_0 never matches here, so a view from one
        // of the two identity layouts cannot be bound with the other's class.
        case  LAYOUT_FRAGMENTIDENTITYAUTHENTICATION1: {
          if ("layout/fragment_identity_authentication1_0".equals(tag)) {
            return new FragmentIdentityAuthentication1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_authentication1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYVERIFICATIONPROGRESS: {
          if ("layout/fragment_identity_verification_progress_0".equals(tag)) {
            return new FragmentIdentityVerificationProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_verification_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEDETAILS: {
          if ("layout/fragment_income_details_0".equals(tag)) {
            return new FragmentIncomeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVESTMENTCOOPERATION: {
          if ("layout/fragment_investment_cooperation_0".equals(tag)) {
            return new FragmentInvestmentCooperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_investment_cooperation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGISTICSDELIVERY: {
          if ("layout/fragment_logistics_delivery_0".equals(tag)) {
            return new FragmentLogisticsDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logistics_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGISTICSINFO: {
          if ("layout/fragment_logistics_info_0".equals(tag)) {
            return new FragmentLogisticsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logistics_info is invalid. Received: " + tag);
        }
        // The binding class chosen depends on the layoutId argument, and the tag only confirms it.
        // A correct tag with the wrong layoutId still throws.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // fragment_me and fragment_message share a prefix, but equals compares whole strings, so
        // their tags cannot be confused.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBALANCE: {
          if ("layout/fragment_my_balance_0".equals(tag)) {
            return new FragmentMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPRODUCTS: {
          if ("layout/fragment_my_products_0".equals(tag)) {
            return new FragmentMyProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSALES: {
          if ("layout/fragment_my_sales_0".equals(tag)) {
            return new FragmentMySalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTRADES: {
          if ("layout/fragment_my_trades_0".equals(tag)) {
            return new FragmentMyTradesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_trades is invalid. Received: " + tag);
        }
        // The component argument is passed through unchanged to the binding constructor in every
        // case, including null if the caller supplies null.
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERLOGIN: {
          if ("layout/fragment_other_login_0".equals(tag)) {
            return new FragmentOtherLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERREFUNDMETHOD: {
          if ("layout/fragment_other_refund_method_0".equals(tag)) {
            return new FragmentOtherRefundMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_refund_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDINGRECEIPTDETAIL: {
          if ("layout/fragment_pending_receipt_detail_0".equals(tag)) {
            return new FragmentPendingReceiptDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_receipt_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
          if ("layout/fragment_product_details_0".equals(tag)) {
            return new FragmentProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTREVIEW: {
          if ("layout/fragment_product_review_0".equals(tag)) {
            return new FragmentProductReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFUNDAFTERSALE: {
          if ("layout/fragment_refund_after_sale_0".equals(tag)) {
            return new FragmentRefundAfterSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refund_after_sale is invalid. Received: " + tag);
        }
        // Matches fragment_release exactly. Tags for fragment_release_address and
        // fragment_release_edit differ after the shared prefix and fail here.
        case  LAYOUT_FRAGMENTRELEASE: {
          if ("layout/fragment_release_0".equals(tag)) {
            return new FragmentReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_release is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELEASEADDRESS: {
          if ("layout/fragment_release_address_0".equals(tag)) {
            return new FragmentReleaseAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_release_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELEASEEDIT: {
          if ("layout/fragment_release_edit_0".equals(tag)) {
            return new FragmentReleaseEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_release_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCONTENT: {
          if ("layout/fragment_search_content_0".equals(tag)) {
            return new FragmentSearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPINFO: {
          if ("layout/fragment_shop_info_0".equals(tag)) {
            return new FragmentShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPINFOEDIT: {
          if ("layout/fragment_shop_info_edit_0".equals(tag)) {
            return new FragmentShopInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info_edit is invalid. Received: " + tag);
        }
        // The 1-suffixed variant has its own tag and binding class. Its _0 suffix comes after the
        // 1 that belongs to the layout name.
        case  LAYOUT_FRAGMENTSHOPINFOEDIT1: {
          if ("layout/fragment_shop_info_edit1_0".equals(tag)) {
            return new FragmentShopInfoEdit1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info_edit1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREINFORMATION: {
          if ("layout/fragment_store_information_0".equals(tag)) {
            return new FragmentStoreInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYINCOME: {
          if ("layout/fragment_today_income_0".equals(tag)) {
            return new FragmentTodayIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADING: {
          if ("layout/fragment_trading_0".equals(tag)) {
            return new FragmentTradingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONDETAILS: {
          if ("layout/fragment_transaction_details_0".equals(tag)) {
            return new FragmentTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADCREDENTIALS: {
          if ("layout/fragment_upload_credentials_0".equals(tag)) {
            return new FragmentUploadCredentialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_credentials is invalid. Received: " + tag);
        }
        // fragment_verify_phone_number and its _success variant are distinguished the same way, by
        // the full tag string.
        case  LAYOUT_FRAGMENTVERIFYPHONENUMBER: {
          if ("layout/fragment_verify_phone_number_0".equals(tag)) {
            return new FragmentVerifyPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPHONENUMBERSUCCESS: {
          if ("layout/fragment_verify_phone_number_success_0".equals(tag)) {
            return new FragmentVerifyPhoneNumberSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone_number_success is invalid. Received: " + tag);
        }
        // The tag for fragment_withdrawal_instructions starts with layout/fragment_withdraw too,
        // but it is longer, so it does not equal this literal.
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWALINSTRUCTIONS: {
          if ("layout/fragment_withdrawal_instructions_0".equals(tag)) {
            return new FragmentWithdrawalInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWALPASSWORD: {
          if ("layout/fragment_withdrawal_password_0".equals(tag)) {
            return new FragmentWithdrawalPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal_password is invalid. Received: " + tag);
        }
        // Pairs with the case above: layout/fragment_withdrawal_password_0 and
        // layout/fragment_withdrawal_password1_0 each match only their own case.
        case  LAYOUT_FRAGMENTWITHDRAWALPASSWORD1: {
          if ("layout/fragment_withdrawal_password1_0".equals(tag)) {
            return new FragmentWithdrawalPassword1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal_password1 is invalid. Received: " + tag);
        }
        // Item layouts are bound one inflated view at a time, and each call returns a fresh
        // binding like the screen cases.
        case  LAYOUT_ITEMDELISTEDPRODUCT: {
          if ("layout/item_delisted_product_0".equals(tag)) {
            return new ItemDelistedProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delisted_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPRODUCT: {
          if ("layout/item_home_product_0".equals(tag)) {
            return new ItemHomeProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYADDRESS: {
          if ("layout/item_nearby_address_0".equals(tag)) {
            return new ItemNearbyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_address is invalid. Received: " + tag);
        }
        // Last case. A local number in the lookup table with no case here would drop out of the
        // switch and return null, so each constant needs both a table entry and a case.
        case  LAYOUT_ITEMPRODUCTREVIEW: {
          if ("layout/item_product_review_0".equals(tag)) {
            return new ItemProductReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id missing from the lookup table, because every case returns or throws;
    // callers must be ready for null.
    return null;
  }

  /**
   * Variant for a binding whose layout has several root views. A null or empty array returns null
   * at once. Otherwise the same lookup runs and only the first view's tag is checked. The switch
   * has no cases, so any call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, an unknown layout id skips the tag check entirely.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      // A known layout id with an untagged first view still throws here, before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so control passes on to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to a layout resource id: layout/fragment_me_0 gives
   * R.layout.fragment_me. A null tag or an unknown string gives 0. The result can be passed to
   * getDataBinder, where an unknown id gives null rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that a null tag returns 0 directly.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the map is built on first use rather than when this class loads. The JVM
    // runs that initializer once, even if several threads call this method at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is required: unboxing a null Integer for an unknown tag would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable from its integer id. SparseArray.get returns null for a
   * missing key, so any id other than 0 or 1 gives null. For example, 1 gives address and 2 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the libraries this module uses, so the binding runtime can look up
   * their layouts and variables as well. Each call builds a new list with new mapper instances.
   * Base adapters come first, then the me.hgj.jetpackmvvm mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names keyed by integer id, read only by convertBrIdToString. As a nested
   * class its table is built on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to _all and id 1 maps to address; this table holds only these two.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
    }
  }

  /**
   * Tag-to-layout map read only by getLayoutId. Its keys are the same literals the switch in
   * getDataBinder compares against, so a tag resolved here leads back to the case that accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 69 matches the 69 keys added below. The map is not modified after the static
     * block, and getLayoutId only reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Round-trip example: layout/activity_browse_0 gives R.layout.activity_browse here.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and the switch then builds
      // ActivityBrowseBindingImpl.
      sKeys.put("layout/activity_browse_0", R.layout.activity_browse);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_modify_price_0", R.layout.dialog_modify_price);
      sKeys.put("layout/dialog_password_error_0", R.layout.dialog_password_error);
      sKeys.put("layout/dialog_ship_express_0", R.layout.dialog_ship_express);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_cancel_success_0", R.layout.fragment_account_cancel_success);
      sKeys.put("layout/fragment_add_bank_card_0", R.layout.fragment_add_bank_card);
      sKeys.put("layout/fragment_add_delivery_address_0", R.layout.fragment_add_delivery_address);
      sKeys.put("layout/fragment_address_management_0", R.layout.fragment_address_management);
      sKeys.put("layout/fragment_all_transactions_0", R.layout.fragment_all_transactions);
      sKeys.put("layout/fragment_balance_details_0", R.layout.fragment_balance_details);
      sKeys.put("layout/fragment_balance_record_0", R.layout.fragment_balance_record);
      sKeys.put("layout/fragment_balance_withdrawal_0", R.layout.fragment_balance_withdrawal);
      sKeys.put("layout/fragment_bank_card_list_0", R.layout.fragment_bank_card_list);
      sKeys.put("layout/fragment_collection_amount_0", R.layout.fragment_collection_amount);
      sKeys.put("layout/fragment_delisted_products_0", R.layout.fragment_delisted_products);
      sKeys.put("layout/fragment_edit_nick_name_0", R.layout.fragment_edit_nick_name);
      sKeys.put("layout/fragment_express_details_0", R.layout.fragment_express_details);
      sKeys.put("layout/fragment_forget_password_identity_authentication_0", R.layout.fragment_forget_password_identity_authentication);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_delivery_0", R.layout.fragment_home_delivery);
      sKeys.put("layout/fragment_identity_authentication_0", R.layout.fragment_identity_authentication);
      // The 1 belongs to the layout name and _0 is the tag suffix, so this key differs from
      // layout/fragment_identity_authentication_0.
      sKeys.put("layout/fragment_identity_authentication1_0", R.layout.fragment_identity_authentication1);
      sKeys.put("layout/fragment_identity_verification_progress_0", R.layout.fragment_identity_verification_progress);
      sKeys.put("layout/fragment_income_details_0", R.layout.fragment_income_details);
      sKeys.put("layout/fragment_investment_cooperation_0", R.layout.fragment_investment_cooperation);
      sKeys.put("layout/fragment_logistics_delivery_0", R.layout.fragment_logistics_delivery);
      sKeys.put("layout/fragment_logistics_info_0", R.layout.fragment_logistics_info);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_balance_0", R.layout.fragment_my_balance);
      sKeys.put("layout/fragment_my_products_0", R.layout.fragment_my_products);
      sKeys.put("layout/fragment_my_sales_0", R.layout.fragment_my_sales);
      sKeys.put("layout/fragment_my_trades_0", R.layout.fragment_my_trades);
      sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_other_login_0", R.layout.fragment_other_login);
      sKeys.put("layout/fragment_other_refund_method_0", R.layout.fragment_other_refund_method);
      sKeys.put("layout/fragment_pending_receipt_detail_0", R.layout.fragment_pending_receipt_detail);
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout/fragment_product_review_0", R.layout.fragment_product_review);
      sKeys.put("layout/fragment_refund_after_sale_0", R.layout.fragment_refund_after_sale);
      sKeys.put("layout/fragment_release_0", R.layout.fragment_release);
      sKeys.put("layout/fragment_release_address_0", R.layout.fragment_release_address);
      sKeys.put("layout/fragment_release_edit_0", R.layout.fragment_release_edit);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_content_0", R.layout.fragment_search_content);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_shop_info_0", R.layout.fragment_shop_info);
      sKeys.put("layout/fragment_shop_info_edit_0", R.layout.fragment_shop_info_edit);
      sKeys.put("layout/fragment_shop_info_edit1_0", R.layout.fragment_shop_info_edit1);
      sKeys.put("layout/fragment_store_information_0", R.layout.fragment_store_information);
      sKeys.put("layout/fragment_today_income_0", R.layout.fragment_today_income);
      sKeys.put("layout/fragment_trading_0", R.layout.fragment_trading);
      sKeys.put("layout/fragment_transaction_details_0", R.layout.fragment_transaction_details);
      sKeys.put("layout/fragment_upload_credentials_0", R.layout.fragment_upload_credentials);
      sKeys.put("layout/fragment_verify_phone_number_0", R.layout.fragment_verify_phone_number);
      sKeys.put("layout/fragment_verify_phone_number_success_0", R.layout.fragment_verify_phone_number_success);
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/fragment_withdrawal_instructions_0", R.layout.fragment_withdrawal_instructions);
      sKeys.put("layout/fragment_withdrawal_password_0", R.layout.fragment_withdrawal_password);
      sKeys.put("layout/fragment_withdrawal_password1_0", R.layout.fragment_withdrawal_password1);
      sKeys.put("layout/item_delisted_product_0", R.layout.item_delisted_product);
      sKeys.put("layout/item_home_product_0", R.layout.item_home_product);
      sKeys.put("layout/item_nearby_address_0", R.layout.item_nearby_address);
      // Final key. Keep this map in step with INTERNAL_LAYOUT_ID_LOOKUP: a key here whose layout
      // is missing there resolves to a resource id for which getDataBinder returns null.
      sKeys.put("layout/item_product_review_0", R.layout.item_product_review);
    }
  }
}
