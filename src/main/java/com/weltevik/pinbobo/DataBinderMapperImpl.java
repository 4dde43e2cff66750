/*
 * Turns Android layout resource ids and root-view tags into concrete data-binding objects, and
 * answers the reverse lookups the binding library asks of a module mapper. A caller passes an
 * R.layout id to getDataBinder, which converts it through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local number from 1 to 56. It then switches on that number and compares the root view's tag
 * string to decide which binding class to construct. getLayoutId goes the other way, from a tag
 * string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString names
 * binding-variable ids through InnerBrLookup. All tables are static, filled once during class
 * initialization and only read afterwards, so each layout must be entered consistently in every
 * table and switch that names it.
 */
package com.weltevik.pinbobo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.databinding.ActivityAccountCancelBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityAddCommentBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityAddInvoiceAskforBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityAddInvoiceBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityAddressListBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityBomDetailsBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityBomOrderBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityCancelBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityCartBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityCommonListBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityConfirmOrderBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityCreateSaleServiceBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityEditAddressBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityFactoryOrderBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityFeedbackBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityFillCompanyInfoBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityHorizontalChartBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityHorizontalChartBindingLandImpl;
import com.weltevik.pinbobo.databinding.ActivityInvoiceBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityLocalPicBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityLoginBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityMainBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityMessageDetailBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityMyCommentBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityNoteDetailBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityOrderDetailBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityPayBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityPersonalInfoBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityPicDetailsBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityPicOrderBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityPicOrderCommitBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityRefreshRecycleview2BindingImpl;
import com.weltevik.pinbobo.databinding.ActivityRefreshRecycleviewBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityRefreshSearchRecycleviewBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityScanQrcodeBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityShowImgWebBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityTableLayoutBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityTableLayoutBindingLandImpl;
import com.weltevik.pinbobo.databinding.ActivityUnbindPhoneBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityVersionBindingImpl;
import com.weltevik.pinbobo.databinding.ActivityWelcomeBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentBindingPhoneBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentBomNoteBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentEditNoteBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentFillCompayInfoBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentFillInfoBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentHomeBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentInputCodeBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentInquiryBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentInvoiceBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentLoginByCodeBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentLoginByJpBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentMineBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentNotepadBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentOrderBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentPicNoteBindingImpl;
import com.weltevik.pinbobo.databinding.FragmentReceiptsBindingImpl;
import com.weltevik.pinbobo.databinding.MMActivityEditNameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. Every method answers with null, 0 or an exception for inputs
 * it does not recognise, rather than consulting the dependencies listed by collectDependencies
 * itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run consecutively from 1 to 56; none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCANCEL = 1;

  private static final int LAYOUT_ACTIVITYADDCOMMENT = 2;

  private static final int LAYOUT_ACTIVITYADDINVOICE = 3;

  private static final int LAYOUT_ACTIVITYADDINVOICEASKFOR = 4;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 5;

  private static final int LAYOUT_ACTIVITYBOMDETAILS = 6;

  private static final int LAYOUT_ACTIVITYBOMORDER = 7;

  private static final int LAYOUT_ACTIVITYCANCEL = 8;

  private static final int LAYOUT_ACTIVITYCART = 9;

  private static final int LAYOUT_ACTIVITYCOMMONLIST = 10;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 11;

  private static final int LAYOUT_ACTIVITYCREATESALESERVICE = 12;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 13;

  private static final int LAYOUT_ACTIVITYFACTORYORDER = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYFILLCOMPANYINFO = 16;

  /**
   * One local number covers both the portrait and the layout-land variant of this layout;
   * getDataBinder tells them apart only by the view tag.
   */
  private static final int LAYOUT_ACTIVITYHORIZONTALCHART = 17;

  private static final int LAYOUT_ACTIVITYINVOICE = 18;

  private static final int LAYOUT_ACTIVITYLOCALPIC = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYMYCOMMENT = 23;

  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 25;

  private static final int LAYOUT_ACTIVITYPAY = 26;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 27;

  private static final int LAYOUT_ACTIVITYPICDETAILS = 28;

  private static final int LAYOUT_ACTIVITYPICORDER = 29;

  private static final int LAYOUT_ACTIVITYPICORDERCOMMIT = 30;

  /**
   * Kept distinct from LAYOUT_ACTIVITYREFRESHRECYCLEVIEW2; each has its own resource id, tag
   * string and binding class, so mixing them up would build the wrong binding type for the
   * inflated view.
   */
  private static final int LAYOUT_ACTIVITYREFRESHRECYCLEVIEW = 31;

  private static final int LAYOUT_ACTIVITYREFRESHRECYCLEVIEW2 = 32;

  private static final int LAYOUT_ACTIVITYREFRESHSEARCHRECYCLEVIEW = 33;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 34;

  private static final int LAYOUT_ACTIVITYSHOWIMGWEB = 35;

  /**
   * Like the horizontal chart entry, this number stands for two resource variants, chosen at bind
   * time by the "layout-land/" or "layout/" tag prefix.
   */
  private static final int LAYOUT_ACTIVITYTABLELAYOUT = 36;

  private static final int LAYOUT_ACTIVITYUNBINDPHONE = 37;

  private static final int LAYOUT_ACTIVITYVERSION = 38;

  private static final int LAYOUT_ACTIVITYWELCOME = 39;

  private static final int LAYOUT_FRAGMENTBINDINGPHONE = 40;

  private static final int LAYOUT_FRAGMENTBOMNOTE = 41;

  private static final int LAYOUT_FRAGMENTEDITNOTE = 42;

  private static final int LAYOUT_FRAGMENTFILLCOMPAYINFO = 43;

  private static final int LAYOUT_FRAGMENTFILLINFO = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTINPUTCODE = 46;

  private static final int LAYOUT_FRAGMENTINQUIRY = 47;

  private static final int LAYOUT_FRAGMENTINVOICE = 48;

  private static final int LAYOUT_FRAGMENTLOGINBYCODE = 49;

  private static final int LAYOUT_FRAGMENTLOGINBYJP = 50;

  private static final int LAYOUT_FRAGMENTMINE = 51;

  private static final int LAYOUT_FRAGMENTNOTEPAD = 52;

  private static final int LAYOUT_FRAGMENTORDER = 53;

  private static final int LAYOUT_FRAGMENTPICNOTE = 54;

  private static final int LAYOUT_FRAGMENTRECEIPTS = 55;

  /**
   * Highest local number; it equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * the number of cases in getDataBinder's switch.
   */
  private static final int LAYOUT_MMACTIVITYEDITNAME = 56;

  /**
   * Keys are R.layout ids, values are the local numbers above. The capacity of 56 is only a
   * starting size; a SparseIntArray still accepts more entries, keeping keys sorted for binary
   * search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Each layout is entered exactly once here. A layout missing from this table makes
    // getDataBinder return null even if a binding class and a switch case exist for it, because
    // the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel, LAYOUT_ACTIVITYACCOUNTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_comment, LAYOUT_ACTIVITYADDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_invoice, LAYOUT_ACTIVITYADDINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_invoice_askfor, LAYOUT_ACTIVITYADDINVOICEASKFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bom_details, LAYOUT_ACTIVITYBOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bom_order, LAYOUT_ACTIVITYBOMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel, LAYOUT_ACTIVITYCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_list, LAYOUT_ACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_sale_service, LAYOUT_ACTIVITYCREATESALESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factory_order, LAYOUT_ACTIVITYFACTORYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_company_info, LAYOUT_ACTIVITYFILLCOMPANYINFO);
    // Only one entry for the horizontal chart even though two tags exist for it; the resource id
    // is the same for both variants, so the choice between them is left to the tag check in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horizontal_chart, LAYOUT_ACTIVITYHORIZONTALCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_pic, LAYOUT_ACTIVITYLOCALPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_comment, LAYOUT_ACTIVITYMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_details, LAYOUT_ACTIVITYPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_order, LAYOUT_ACTIVITYPICORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_order_commit, LAYOUT_ACTIVITYPICORDERCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_recycleview, LAYOUT_ACTIVITYREFRESHRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_recycleview_2, LAYOUT_ACTIVITYREFRESHRECYCLEVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_search_recycleview, LAYOUT_ACTIVITYREFRESHSEARCHRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qrcode, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_img_web, LAYOUT_ACTIVITYSHOWIMGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table_layout, LAYOUT_ACTIVITYTABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_phone, LAYOUT_ACTIVITYUNBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_phone, LAYOUT_FRAGMENTBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bom_note, LAYOUT_FRAGMENTBOMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_note, LAYOUT_FRAGMENTEDITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill_compay_info, LAYOUT_FRAGMENTFILLCOMPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill_info, LAYOUT_FRAGMENTFILLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_code, LAYOUT_FRAGMENTINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inquiry, LAYOUT_FRAGMENTINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice, LAYOUT_FRAGMENTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_by_code, LAYOUT_FRAGMENTLOGINBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_by_jp, LAYOUT_FRAGMENTLOGINBYJP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notepad, LAYOUT_FRAGMENTNOTEPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic_note, LAYOUT_FRAGMENTPICNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipts, LAYOUT_FRAGMENTRECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_edit_name, LAYOUT_MMACTIVITYEDITNAME);
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId R.layout.activity_cart
   * maps to local number 9, the case for LAYOUT_ACTIVITYCART; a tag of "layout/activity_cart_0"
   * returns a new ActivityCartBindingImpl, while any other non-null tag throws
   * IllegalArgumentException naming activity_cart and the received tag. A layout id not in the
   * table returns null without the view being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 from SparseIntArray.get, which steers them past the tag
    // checks to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag read below, so the view is dereferenced only when the
    // layout id belongs to this module.
    if(localizedLayoutId > 0) {
      // The root view's tag records which resource variant was inflated, such as
      // "layout/activity_main_0" or "layout-land/activity_table_layout_0".
      final Object tag = view.getTag();
      // A known layout with no tag fails with RuntimeException, a different exception from the
      // IllegalArgumentException thrown for a tag that is present but matches no variant.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so there is no fall-through from one
      // case to the next; a local number without a case would fall out of the switch and return
      // null.
      switch(localizedLayoutId) {
        // The tag is tested with the literal string on the left, so the equals call works whatever
        // type the tag object has and never calls a method on the tag itself.
        case  LAYOUT_ACTIVITYACCOUNTCANCEL: {
          if ("layout/activity_account_cancel_0".equals(tag)) {
            return new ActivityAccountCancelBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which variant was actually inflated
          // when a view meant for one layout is bound as another.
          throw new IllegalArgumentException("The tag for activity_account_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOMMENT: {
          if ("layout/activity_add_comment_0".equals(tag)) {
            return new ActivityAddCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDINVOICE: {
          if ("layout/activity_add_invoice_0".equals(tag)) {
            return new ActivityAddInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDINVOICEASKFOR: {
          if ("layout/activity_add_invoice_askfor_0".equals(tag)) {
            return new ActivityAddInvoiceAskforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_invoice_askfor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOMDETAILS: {
          if ("layout/activity_bom_details_0".equals(tag)) {
            return new ActivityBomDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bom_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOMORDER: {
          if ("layout/activity_bom_order_0".equals(tag)) {
            return new ActivityBomOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bom_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCEL: {
          if ("layout/activity_cancel_0".equals(tag)) {
            return new ActivityCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONLIST: {
          if ("layout/activity_common_list_0".equals(tag)) {
            return new ActivityCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATESALESERVICE: {
          if ("layout/activity_create_sale_service_0".equals(tag)) {
            return new ActivityCreateSaleServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_sale_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACTORYORDER: {
          if ("layout/activity_factory_order_0".equals(tag)) {
            return new ActivityFactoryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_factory_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILLCOMPANYINFO: {
          if ("layout/activity_fill_company_info_0".equals(tag)) {
            return new ActivityFillCompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_company_info is invalid. Received: " + tag);
        }
        // The landscape tag is tried first, then the portrait one. The two strings differ, so the
        // order does not change the result, but both must be listed or that variant's views would
        // throw here.
        case  LAYOUT_ACTIVITYHORIZONTALCHART: {
          // A "layout-land/" tag selects the landscape binding class; both classes are returned as
          // ViewDataBinding, so callers must not assume which concrete type they get.
          if ("layout-land/activity_horizontal_chart_0".equals(tag)) {
            return new ActivityHorizontalChartBindingLandImpl(component, view);
          }
          if ("layout/activity_horizontal_chart_0".equals(tag)) {
            return new ActivityHorizontalChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horizontal_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICE: {
          if ("layout/activity_invoice_0".equals(tag)) {
            return new ActivityInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALPIC: {
          if ("layout/activity_local_pic_0".equals(tag)) {
            return new ActivityLocalPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOMMENT: {
          if ("layout/activity_my_comment_0".equals(tag)) {
            return new ActivityMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEDETAIL: {
          if ("layout/activity_note_detail_0".equals(tag)) {
            return new ActivityNoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICDETAILS: {
          if ("layout/activity_pic_details_0".equals(tag)) {
            return new ActivityPicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICORDER: {
          if ("layout/activity_pic_order_0".equals(tag)) {
            return new ActivityPicOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICORDERCOMMIT: {
          if ("layout/activity_pic_order_commit_0".equals(tag)) {
            return new ActivityPicOrderCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_order_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFRESHRECYCLEVIEW: {
          if ("layout/activity_refresh_recycleview_0".equals(tag)) {
            return new ActivityRefreshRecycleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFRESHRECYCLEVIEW2: {
          if ("layout/activity_refresh_recycleview_2_0".equals(tag)) {
            return new ActivityRefreshRecycleview2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_recycleview_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFRESHSEARCHRECYCLEVIEW: {
          if ("layout/activity_refresh_search_recycleview_0".equals(tag)) {
            return new ActivityRefreshSearchRecycleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_search_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRCODE: {
          if ("layout/activity_scan_qrcode_0".equals(tag)) {
            return new ActivityScanQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMGWEB: {
          if ("layout/activity_show_img_web_0".equals(tag)) {
            return new ActivityShowImgWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_img_web is invalid. Received: " + tag);
        }
        // Same two-variant rule as the horizontal chart: "layout-land/activity_table_layout_0"
        // gives ActivityTableLayoutBindingLandImpl, "layout/activity_table_layout_0" gives
        // ActivityTableLayoutBindingImpl, anything else throws.
        case  LAYOUT_ACTIVITYTABLELAYOUT: {
          if ("layout-land/activity_table_layout_0".equals(tag)) {
            return new ActivityTableLayoutBindingLandImpl(component, view);
          }
          if ("layout/activity_table_layout_0".equals(tag)) {
            return new ActivityTableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_table_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBINDPHONE: {
          if ("layout/activity_unbind_phone_0".equals(tag)) {
            return new ActivityUnbindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSION: {
          if ("layout/activity_version_0".equals(tag)) {
            return new ActivityVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDINGPHONE: {
          if ("layout/fragment_binding_phone_0".equals(tag)) {
            return new FragmentBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOMNOTE: {
          if ("layout/fragment_bom_note_0".equals(tag)) {
            return new FragmentBomNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bom_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNOTE: {
          if ("layout/fragment_edit_note_0".equals(tag)) {
            return new FragmentEditNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILLCOMPAYINFO: {
          if ("layout/fragment_fill_compay_info_0".equals(tag)) {
            return new FragmentFillCompayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fill_compay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILLINFO: {
          if ("layout/fragment_fill_info_0".equals(tag)) {
            return new FragmentFillInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fill_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTCODE: {
          if ("layout/fragment_input_code_0".equals(tag)) {
            return new FragmentInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINQUIRY: {
          if ("layout/fragment_inquiry_0".equals(tag)) {
            return new FragmentInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICE: {
          if ("layout/fragment_invoice_0".equals(tag)) {
            return new FragmentInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINBYCODE: {
          if ("layout/fragment_login_by_code_0".equals(tag)) {
            return new FragmentLoginByCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_by_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINBYJP: {
          if ("layout/fragment_login_by_jp_0".equals(tag)) {
            return new FragmentLoginByJpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_by_jp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTEPAD: {
          if ("layout/fragment_notepad_0".equals(tag)) {
            return new FragmentNotepadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notepad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICNOTE: {
          if ("layout/fragment_pic_note_0".equals(tag)) {
            return new FragmentPicNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pic_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTS: {
          if ("layout/fragment_receipts_0".equals(tag)) {
            return new FragmentReceiptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipts is invalid. Received: " + tag);
        }
        // Last case; its tag and resource use the m_m_ prefix exactly as written in the layout
        // name, and the binding class follows the same spelling.
        case  LAYOUT_MMACTIVITYEDITNAME: {
          if ("layout/m_m_activity_edit_name_0".equals(tag)) {
            return new MMActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_edit_name is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, meaning this mapper has
    // no binding for the layout.
    return null;
  }

  /**
   * Variant for a layout whose inflation produces several root views. The switch below has no
   * cases, so for every layout in the table the result is null once the first view's tag check
   * passes; an untagged first view still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 for ids outside this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // Same rule as the single-view overload: a known layout must carry a tag on its first root
      // view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. Example: both
   * "layout/activity_table_layout_0" and "layout-land/activity_table_layout_0" return
   * R.layout.activity_table_layout, since the two variants share one resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched; 0 is also the answer for any tag the map
    // lacks.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer under
    // Java's class-initialization rules, so the 58-entry map is built on the first call, not when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap.get; it is turned into 0 here, because unboxing null
    // to int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name: 0 gives "_all", 1 gives "click", and any other id
   * gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of two libraries this module's layouts are built with. A new list holding
   * fresh mapper instances is built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the binding library's base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package, added after the base-adapter mapper; the list
    // keeps this order.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table; as a nested static class it is initialized only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by variable id; the capacity of 2 equals the number of ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all" and id 1 with "click"; convertBrIdToString returns these
      // strings unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }

  /**
   * Holder for the tag-to-layout table used only by getLayoutId; its static initializer fills the
   * map on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 58 keys for 56 layouts: the horizontal chart and table layout each have a "layout/" and a
     * "layout-land/" tag. The number given is only the initial capacity; the map still accepts
     * more keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Tag strings are the resource folder, a slash, the layout name and "_0"; they must match
      // the literals in getDataBinder exactly, or the two directions of lookup disagree.
      sKeys.put("layout/activity_account_cancel_0", com.weltevik.pinbobo.R.layout.activity_account_cancel);
      sKeys.put("layout/activity_add_comment_0", com.weltevik.pinbobo.R.layout.activity_add_comment);
      sKeys.put("layout/activity_add_invoice_0", com.weltevik.pinbobo.R.layout.activity_add_invoice);
      sKeys.put("layout/activity_add_invoice_askfor_0", com.weltevik.pinbobo.R.layout.activity_add_invoice_askfor);
      sKeys.put("layout/activity_address_list_0", com.weltevik.pinbobo.R.layout.activity_address_list);
      sKeys.put("layout/activity_bom_details_0", com.weltevik.pinbobo.R.layout.activity_bom_details);
      sKeys.put("layout/activity_bom_order_0", com.weltevik.pinbobo.R.layout.activity_bom_order);
      sKeys.put("layout/activity_cancel_0", com.weltevik.pinbobo.R.layout.activity_cancel);
      sKeys.put("layout/activity_cart_0", com.weltevik.pinbobo.R.layout.activity_cart);
      sKeys.put("layout/activity_common_list_0", com.weltevik.pinbobo.R.layout.activity_common_list);
      sKeys.put("layout/activity_confirm_order_0", com.weltevik.pinbobo.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_create_sale_service_0", com.weltevik.pinbobo.R.layout.activity_create_sale_service);
      sKeys.put("layout/activity_edit_address_0", com.weltevik.pinbobo.R.layout.activity_edit_address);
      sKeys.put("layout/activity_factory_order_0", com.weltevik.pinbobo.R.layout.activity_factory_order);
      sKeys.put("layout/activity_feedback_0", com.weltevik.pinbobo.R.layout.activity_feedback);
      sKeys.put("layout/activity_fill_company_info_0", com.weltevik.pinbobo.R.layout.activity_fill_company_info);
      // Two keys lead to the same resource id, so this map cannot be inverted to recover a tag
      // from an id; getDataBinder therefore reads the tag from the view itself.
      sKeys.put("layout-land/activity_horizontal_chart_0", com.weltevik.pinbobo.R.layout.activity_horizontal_chart);
      sKeys.put("layout/activity_horizontal_chart_0", com.weltevik.pinbobo.R.layout.activity_horizontal_chart);
      sKeys.put("layout/activity_invoice_0", com.weltevik.pinbobo.R.layout.activity_invoice);
      sKeys.put("layout/activity_local_pic_0", com.weltevik.pinbobo.R.layout.activity_local_pic);
      sKeys.put("layout/activity_login_0", com.weltevik.pinbobo.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.weltevik.pinbobo.R.layout.activity_main);
      sKeys.put("layout/activity_message_detail_0", com.weltevik.pinbobo.R.layout.activity_message_detail);
      sKeys.put("layout/activity_my_comment_0", com.weltevik.pinbobo.R.layout.activity_my_comment);
      sKeys.put("layout/activity_note_detail_0", com.weltevik.pinbobo.R.layout.activity_note_detail);
      sKeys.put("layout/activity_order_detail_0", com.weltevik.pinbobo.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_0", com.weltevik.pinbobo.R.layout.activity_pay);
      sKeys.put("layout/activity_personal_info_0", com.weltevik.pinbobo.R.layout.activity_personal_info);
      sKeys.put("layout/activity_pic_details_0", com.weltevik.pinbobo.R.layout.activity_pic_details);
      sKeys.put("layout/activity_pic_order_0", com.weltevik.pinbobo.R.layout.activity_pic_order);
      sKeys.put("layout/activity_pic_order_commit_0", com.weltevik.pinbobo.R.layout.activity_pic_order_commit);
      sKeys.put("layout/activity_refresh_recycleview_0", com.weltevik.pinbobo.R.layout.activity_refresh_recycleview);
      sKeys.put("layout/activity_refresh_recycleview_2_0", com.weltevik.pinbobo.R.layout.activity_refresh_recycleview_2);
      sKeys.put("layout/activity_refresh_search_recycleview_0", com.weltevik.pinbobo.R.layout.activity_refresh_search_recycleview);
      sKeys.put("layout/activity_scan_qrcode_0", com.weltevik.pinbobo.R.layout.activity_scan_qrcode);
      sKeys.put("layout/activity_show_img_web_0", com.weltevik.pinbobo.R.layout.activity_show_img_web);
      // The table layout's landscape and portrait tags likewise share
      // R.layout.activity_table_layout.
      sKeys.put("layout-land/activity_table_layout_0", com.weltevik.pinbobo.R.layout.activity_table_layout);
      sKeys.put("layout/activity_table_layout_0", com.weltevik.pinbobo.R.layout.activity_table_layout);
      sKeys.put("layout/activity_unbind_phone_0", com.weltevik.pinbobo.R.layout.activity_unbind_phone);
      sKeys.put("layout/activity_version_0", com.weltevik.pinbobo.R.layout.activity_version);
      sKeys.put("layout/activity_welcome_0", com.weltevik.pinbobo.R.layout.activity_welcome);
      sKeys.put("layout/fragment_binding_phone_0", com.weltevik.pinbobo.R.layout.fragment_binding_phone);
      sKeys.put("layout/fragment_bom_note_0", com.weltevik.pinbobo.R.layout.fragment_bom_note);
      sKeys.put("layout/fragment_edit_note_0", com.weltevik.pinbobo.R.layout.fragment_edit_note);
      sKeys.put("layout/fragment_fill_compay_info_0", com.weltevik.pinbobo.R.layout.fragment_fill_compay_info);
      sKeys.put("layout/fragment_fill_info_0", com.weltevik.pinbobo.R.layout.fragment_fill_info);
      sKeys.put("layout/fragment_home_0", com.weltevik.pinbobo.R.layout.fragment_home);
      sKeys.put("layout/fragment_input_code_0", com.weltevik.pinbobo.R.layout.fragment_input_code);
      sKeys.put("layout/fragment_inquiry_0", com.weltevik.pinbobo.R.layout.fragment_inquiry);
      sKeys.put("layout/fragment_invoice_0", com.weltevik.pinbobo.R.layout.fragment_invoice);
      sKeys.put("layout/fragment_login_by_code_0", com.weltevik.pinbobo.R.layout.fragment_login_by_code);
      sKeys.put("layout/fragment_login_by_jp_0", com.weltevik.pinbobo.R.layout.fragment_login_by_jp);
      sKeys.put("layout/fragment_mine_0", com.weltevik.pinbobo.R.layout.fragment_mine);
      sKeys.put("layout/fragment_notepad_0", com.weltevik.pinbobo.R.layout.fragment_notepad);
      sKeys.put("layout/fragment_order_0", com.weltevik.pinbobo.R.layout.fragment_order);
      sKeys.put("layout/fragment_pic_note_0", com.weltevik.pinbobo.R.layout.fragment_pic_note);
      sKeys.put("layout/fragment_receipts_0", com.weltevik.pinbobo.R.layout.fragment_receipts);
      // Final entry; every layout in INTERNAL_LAYOUT_ID_LOOKUP has at least one tag here, and the
      // two landscape variants account for the extra keys.
      sKeys.put("layout/m_m_activity_edit_name_0", com.weltevik.pinbobo.R.layout.m_m_activity_edit_name);
    }
  }
}
