/*
 * Turns an Android layout resource id plus an inflated root view into the generated data binding
 * object for that layout. A static table maps each registered layout id to an internal number from
 * 1 to 82. getDataBinder looks the layout up, requires the view to carry a tag, and passes the
 * number to one of two switch methods: one for 1 to 50, one for 51 to 82. Each switch case
 * compares the tag with the string expected for its layout, then constructs the matching binding
 * class with the component and view, or throws IllegalArgumentException. Unregistered layouts
 * yield null, getDataBinderForViews returns null on every path, and getBindingMappers supplies a
 * separate list of mappers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;
import com.quadalin.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields of their own; the only shared state is the static layoutIds table,
 * filled once during class initialization and read by both lookup methods. Registering a layout
 * takes three matching edits: a new internal constant, a put in the static block, and a case in
 * whichever switch method covers the constant's 50-wide range. If the last of these is left out,
 * getDataBinder returns null for that layout instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. The internalId > 0 checks in both lookup methods treat 0 as "layout not registered", so
   * no layout may be given 0. Each constant is its layout's resource name in upper case with the
   * underscores removed.
   */
  private static final int LAYOUT_ADCELLFACEBOOK = 1;

  private static final int LAYOUT_ADCELLHOLDERVIEW = 2;

  private static final int LAYOUT_ADCELLLARGEFACEBOOK = 3;

  private static final int LAYOUT_ADLARGEVIEW = 4;

  private static final int LAYOUT_ADDITIONALOFFERVIEW = 5;

  private static final int LAYOUT_ADDITIONALOFFERSFRAGMENT = 6;

  private static final int LAYOUT_BADGECELL = 7;

  private static final int LAYOUT_BADGESFRAGMENT = 8;

  private static final int LAYOUT_BADGESHOLDERCELL = 9;

  private static final int LAYOUT_BUBBLEFRAGMENT = 10;

  private static final int LAYOUT_CALENDARPROGRESSVIEW = 11;

  private static final int LAYOUT_CHRISTMASCALENDARDAYVIEW = 12;

  private static final int LAYOUT_CHRISTMASCALENDARFRAGMENT = 13;

  private static final int LAYOUT_CHRISTMASCALENDARGRIDVIEW = 14;

  private static final int LAYOUT_CHRISTMASREWARDFRAGMENT = 15;

  private static final int LAYOUT_COINCOLLECTOPTIONVIEWNEW = 16;

  /**
   * The binding class built for this number is FragmentCurrencyAndLanguageBinding, so the class
   * name cannot be derived from the constant or layout name. The switch case is the only place
   * that pairs them.
   */
  private static final int LAYOUT_CURRENCYANDLANGUAGEFRAGMENT = 17;

  private static final int LAYOUT_CURRENTGIVEAWAYSVIEW = 18;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 19;

  private static final int LAYOUT_EXCHANGEFRAGMENT = 20;

  private static final int LAYOUT_FINISHEDGIVEAWAYSFRAGMENT = 21;

  /**
   * This layout's resource name itself begins with fragment_, so the tag expected in its case is
   * "layout/fragment_contact_us_0".
   */
  private static final int LAYOUT_FRAGMENTCONTACTUS = 22;

  private static final int LAYOUT_FRIENDLADDERFRAGMENT = 23;

  private static final int LAYOUT_GIVEAWAYCHRISTMASVIEW = 24;

  private static final int LAYOUT_GIVEAWAYDETAILSFRAGMENT = 25;

  private static final int LAYOUT_GIVEAWAYFREEVIEW = 26;

  private static final int LAYOUT_GIVEAWAYIMAGEFRAGMENT = 27;

  private static final int LAYOUT_GIVEAWAYVIEW = 28;

  private static final int LAYOUT_GIVEAWAYSFRAGMENT = 29;

  private static final int LAYOUT_INTRODUCTIONFRAGMENT = 30;

  private static final int LAYOUT_INVITEFRIENDINFOFRAGMENT = 31;

  private static final int LAYOUT_JOINEDGIVEAWAYFRAGMENT = 32;

  private static final int LAYOUT_LADDERSTEPCELL = 33;

  private static final int LAYOUT_LADDERSTEPTEXTCELL = 34;

  private static final int LAYOUT_LEADERBOARDDAILYREWARD = 35;

  private static final int LAYOUT_LEADERBOARDFRAGMENT = 36;

  private static final int LAYOUT_LEADERBOARDRANKINGCELL = 37;

  private static final int LAYOUT_LEADERBOARDRANKINGHISTORYCELL = 38;

  private static final int LAYOUT_LEADERBOARDRANKINGHISTORYFRAGMENT = 39;

  private static final int LAYOUT_LEADERBOARDREWARDCELL = 40;

  private static final int LAYOUT_LEADERBOARDREWARDFRAGMENT = 41;

  private static final int LAYOUT_LEADERBOARDREWARDRANKINGFRAGMENT = 42;

  private static final int LAYOUT_LEADERBOARDREWARDSCELL = 43;

  private static final int LAYOUT_LOADERVIEW = 44;

  private static final int LAYOUT_MAINTENANCEFRAGMENT = 45;

  private static final int LAYOUT_MATCHINGLOADERFRAGMENT = 46;

  private static final int LAYOUT_MYTRANSACTIONCELL = 47;

  private static final int LAYOUT_NOTIFICATIONVIEW = 48;

  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 49;

  /**
   * 50 is the highest number handled by createBindingForLayoutsA. getDataBinder computes (50 - 1)
   * / 50 = 0 for it, which selects the first switch method.
   */
  private static final int LAYOUT_OFFERWALLFRAGMENT = 50;

  /**
   * 51 is the first number handled by createBindingForLayoutsB: (51 - 1) / 50 = 1. Moving a layout
   * across the 50/51 boundary means moving its case to the other switch method as well.
   */
  private static final int LAYOUT_OPTIONCELL = 51;

  private static final int LAYOUT_OPTIONPICKERFRAGMENT = 52;

  /**
   * This constant holds 54 but is declared before the one holding 53. Only the values matter: they
   * must be unique and lie in the range of the switch method that holds their case, and
   * declaration order has no effect.
   */
  private static final int LAYOUT_OUROFFERHEADERIMAGECELL = 54;

  /**
   * 53 falls in the 51 to 82 range, so its case sits in createBindingForLayoutsB next to the one
   * for 54.
   */
  private static final int LAYOUT_OUROFFERDETAILSFRAGMENT = 53;

  private static final int LAYOUT_OUROFFERVIEW = 55;

  private static final int LAYOUT_OUROFFERWALLFRAGMENT = 56;

  private static final int LAYOUT_PASTGIVEAWAYCELL = 57;

  private static final int LAYOUT_PASTGIVEAWAYSCELL = 58;

  private static final int LAYOUT_PASTWITHDRAWCELL = 59;

  private static final int LAYOUT_PREVIOUSLEADERBOARDREWARDSVIEW = 60;

  private static final int LAYOUT_PROFILEASSOCIATECELL = 61;

  private static final int LAYOUT_PROFILEDATACELL = 62;

  private static final int LAYOUT_PROFILEFRAGMENT = 63;

  private static final int LAYOUT_PROFILEIMAGECELL = 64;

  private static final int LAYOUT_PROFILEOPTIONCELL = 65;

  private static final int LAYOUT_PUZZLEVIEW = 66;

  private static final int LAYOUT_RECTGAMELAYOUT = 67;

  private static final int LAYOUT_REFERRALCODEVERIFICATIONFRAGMENT = 68;

  private static final int LAYOUT_REFERRALCONGRATSFRAGMENT = 69;

  private static final int LAYOUT_REFERRALPHONEVERIFICATIONFRAGMENT = 70;

  private static final int LAYOUT_REFERRALPROMPTFRAGMENT = 71;

  private static final int LAYOUT_SPLASHFRAGMENT = 72;

  private static final int LAYOUT_TERMSANDCONDITIONSFRAGMENT = 73;

  private static final int LAYOUT_TICTACENDINGFRAGMENT = 74;

  private static final int LAYOUT_TIKTAKTOEGAMELAYOUT = 75;

  private static final int LAYOUT_TRANSACTIONDETAILSFRAGMENT = 76;

  private static final int LAYOUT_USERRANKINGHISTORYHEADER = 77;

  private static final int LAYOUT_USERREFERRALCELL = 78;

  private static final int LAYOUT_USERREFERRALSFRAGMENT = 79;

  private static final int LAYOUT_WITHDRAWFRAGMENT = 80;

  private static final int LAYOUT_WONGIVEAWAYFRAGMENT = 81;

  /**
   * 82 is the highest internal number and also the initial capacity of layoutIds. It maps to group
   * (82 - 1) / 50 = 1, the second switch method.
   */
  private static final int LAYOUT_WONGIVEAWAYUSERDATAFRAGMENT = 82;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The initial capacity
   * of 82 equals the number of puts in the static block, so filling it needs no regrowth. The
   * final modifier fixes only the reference, and the public table's contents stay writable through
   * put.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(82);

  static {
    // Each layout is registered once. If two puts used the same resource id, the later put would
    // replace the earlier value. SparseIntArray keeps its keys sorted internally, so the order of
    // these calls has no effect on lookups.
    layoutIds.put(R.layout.ad_cell_facebook, LAYOUT_ADCELLFACEBOOK);
    layoutIds.put(R.layout.ad_cell_holder_view, LAYOUT_ADCELLHOLDERVIEW);
    layoutIds.put(R.layout.ad_cell_large_facebook, LAYOUT_ADCELLLARGEFACEBOOK);
    layoutIds.put(R.layout.ad_large_view, LAYOUT_ADLARGEVIEW);
    layoutIds.put(R.layout.additional_offer_view, LAYOUT_ADDITIONALOFFERVIEW);
    layoutIds.put(R.layout.additional_offers_fragment, LAYOUT_ADDITIONALOFFERSFRAGMENT);
    layoutIds.put(R.layout.badge_cell, LAYOUT_BADGECELL);
    layoutIds.put(R.layout.badges_fragment, LAYOUT_BADGESFRAGMENT);
    layoutIds.put(R.layout.badges_holder_cell, LAYOUT_BADGESHOLDERCELL);
    layoutIds.put(R.layout.bubble_fragment, LAYOUT_BUBBLEFRAGMENT);
    layoutIds.put(R.layout.calendar_progress_view, LAYOUT_CALENDARPROGRESSVIEW);
    layoutIds.put(R.layout.christmas_calendar_day_view, LAYOUT_CHRISTMASCALENDARDAYVIEW);
    layoutIds.put(R.layout.christmas_calendar_fragment, LAYOUT_CHRISTMASCALENDARFRAGMENT);
    layoutIds.put(R.layout.christmas_calendar_grid_view, LAYOUT_CHRISTMASCALENDARGRIDVIEW);
    layoutIds.put(R.layout.christmas_reward_fragment, LAYOUT_CHRISTMASREWARDFRAGMENT);
    layoutIds.put(R.layout.coin_collect_option_view_new, LAYOUT_COINCOLLECTOPTIONVIEWNEW);
    layoutIds.put(R.layout.currency_and_language_fragment, LAYOUT_CURRENCYANDLANGUAGEFRAGMENT);
    layoutIds.put(R.layout.current_giveaways_view, LAYOUT_CURRENTGIVEAWAYSVIEW);
    layoutIds.put(R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    layoutIds.put(R.layout.exchange_fragment, LAYOUT_EXCHANGEFRAGMENT);
    layoutIds.put(R.layout.finished_giveaways_fragment, LAYOUT_FINISHEDGIVEAWAYSFRAGMENT);
    layoutIds.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    layoutIds.put(R.layout.friend_ladder_fragment, LAYOUT_FRIENDLADDERFRAGMENT);
    layoutIds.put(R.layout.giveaway_christmas_view, LAYOUT_GIVEAWAYCHRISTMASVIEW);
    layoutIds.put(R.layout.giveaway_details_fragment, LAYOUT_GIVEAWAYDETAILSFRAGMENT);
    layoutIds.put(R.layout.giveaway_free_view, LAYOUT_GIVEAWAYFREEVIEW);
    layoutIds.put(R.layout.giveaway_image_fragment, LAYOUT_GIVEAWAYIMAGEFRAGMENT);
    layoutIds.put(R.layout.giveaway_view, LAYOUT_GIVEAWAYVIEW);
    layoutIds.put(R.layout.giveaways_fragment, LAYOUT_GIVEAWAYSFRAGMENT);
    layoutIds.put(R.layout.introduction_fragment, LAYOUT_INTRODUCTIONFRAGMENT);
    layoutIds.put(R.layout.invite_friend_info_fragment, LAYOUT_INVITEFRIENDINFOFRAGMENT);
    layoutIds.put(R.layout.joined_giveaway_fragment, LAYOUT_JOINEDGIVEAWAYFRAGMENT);
    layoutIds.put(R.layout.ladder_step_cell, LAYOUT_LADDERSTEPCELL);
    layoutIds.put(R.layout.ladder_step_text_cell, LAYOUT_LADDERSTEPTEXTCELL);
    layoutIds.put(R.layout.leaderboard_daily_reward, LAYOUT_LEADERBOARDDAILYREWARD);
    layoutIds.put(R.layout.leaderboard_fragment, LAYOUT_LEADERBOARDFRAGMENT);
    layoutIds.put(R.layout.leaderboard_ranking_cell, LAYOUT_LEADERBOARDRANKINGCELL);
    layoutIds.put(R.layout.leaderboard_ranking_history_cell, LAYOUT_LEADERBOARDRANKINGHISTORYCELL);
    layoutIds.put(R.layout.leaderboard_ranking_history_fragment, LAYOUT_LEADERBOARDRANKINGHISTORYFRAGMENT);
    layoutIds.put(R.layout.leaderboard_reward_cell, LAYOUT_LEADERBOARDREWARDCELL);
    layoutIds.put(R.layout.leaderboard_reward_fragment, LAYOUT_LEADERBOARDREWARDFRAGMENT);
    layoutIds.put(R.layout.leaderboard_reward_ranking_fragment, LAYOUT_LEADERBOARDREWARDRANKINGFRAGMENT);
    layoutIds.put(R.layout.leaderboard_rewards_cell, LAYOUT_LEADERBOARDREWARDSCELL);
    layoutIds.put(R.layout.loader_view, LAYOUT_LOADERVIEW);
    layoutIds.put(R.layout.maintenance_fragment, LAYOUT_MAINTENANCEFRAGMENT);
    layoutIds.put(R.layout.matching_loader_fragment, LAYOUT_MATCHINGLOADERFRAGMENT);
    layoutIds.put(R.layout.my_transaction_cell, LAYOUT_MYTRANSACTIONCELL);
    layoutIds.put(R.layout.notification_view, LAYOUT_NOTIFICATIONVIEW);
    layoutIds.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    layoutIds.put(R.layout.offerwall_fragment, LAYOUT_OFFERWALLFRAGMENT);
    layoutIds.put(R.layout.option_cell, LAYOUT_OPTIONCELL);
    layoutIds.put(R.layout.option_picker_fragment, LAYOUT_OPTIONPICKERFRAGMENT);
    // These two puts are ordered by internal value (53, then 54), unlike the field declarations.
    // Either order gives the same table.
    layoutIds.put(R.layout.our_offer_details_fragment, LAYOUT_OUROFFERDETAILSFRAGMENT);
    layoutIds.put(R.layout.our_offer_header_image_cell, LAYOUT_OUROFFERHEADERIMAGECELL);
    layoutIds.put(R.layout.our_offer_view, LAYOUT_OUROFFERVIEW);
    layoutIds.put(R.layout.our_offerwall_fragment, LAYOUT_OUROFFERWALLFRAGMENT);
    layoutIds.put(R.layout.past_giveaway_cell, LAYOUT_PASTGIVEAWAYCELL);
    layoutIds.put(R.layout.past_giveaways_cell, LAYOUT_PASTGIVEAWAYSCELL);
    layoutIds.put(R.layout.past_withdraw_cell, LAYOUT_PASTWITHDRAWCELL);
    layoutIds.put(R.layout.previous_leaderboard_rewards_view, LAYOUT_PREVIOUSLEADERBOARDREWARDSVIEW);
    layoutIds.put(R.layout.profile_associate_cell, LAYOUT_PROFILEASSOCIATECELL);
    layoutIds.put(R.layout.profile_data_cell, LAYOUT_PROFILEDATACELL);
    layoutIds.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    layoutIds.put(R.layout.profile_image_cell, LAYOUT_PROFILEIMAGECELL);
    layoutIds.put(R.layout.profile_option_cell, LAYOUT_PROFILEOPTIONCELL);
    layoutIds.put(R.layout.puzzle_view, LAYOUT_PUZZLEVIEW);
    layoutIds.put(R.layout.rect_game_layout, LAYOUT_RECTGAMELAYOUT);
    layoutIds.put(R.layout.referral_code_verification_fragment, LAYOUT_REFERRALCODEVERIFICATIONFRAGMENT);
    layoutIds.put(R.layout.referral_congrats_fragment, LAYOUT_REFERRALCONGRATSFRAGMENT);
    layoutIds.put(R.layout.referral_phone_verification_fragment, LAYOUT_REFERRALPHONEVERIFICATIONFRAGMENT);
    layoutIds.put(R.layout.referral_prompt_fragment, LAYOUT_REFERRALPROMPTFRAGMENT);
    layoutIds.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    layoutIds.put(R.layout.terms_and_conditions_fragment, LAYOUT_TERMSANDCONDITIONSFRAGMENT);
    layoutIds.put(R.layout.tic_tac_ending_fragment, LAYOUT_TICTACENDINGFRAGMENT);
    layoutIds.put(R.layout.tik_tak_toe_game_layout, LAYOUT_TIKTAKTOEGAMELAYOUT);
    layoutIds.put(R.layout.transaction_details_fragment, LAYOUT_TRANSACTIONDETAILSFRAGMENT);
    layoutIds.put(R.layout.user_ranking_history_header, LAYOUT_USERRANKINGHISTORYHEADER);
    layoutIds.put(R.layout.user_referral_cell, LAYOUT_USERREFERRALCELL);
    layoutIds.put(R.layout.user_referrals_fragment, LAYOUT_USERREFERRALSFRAGMENT);
    layoutIds.put(R.layout.withdraw_fragment, LAYOUT_WITHDRAWFRAGMENT);
    layoutIds.put(R.layout.won_giveaway_fragment, LAYOUT_WONGIVEAWAYFRAGMENT);
    layoutIds.put(R.layout.won_giveaway_user_data_fragment, LAYOUT_WONGIVEAWAYUSERDATAFRAGMENT);
  }

  /**
   * Handles internal numbers 1 to 50. Each case accepts only the tag "layout/<resource name>_0"
   * and otherwise throws, so a view inflated from a different layout is rejected even when its
   * resource id maps here. The method does not look at layoutIds, and it trusts the caller to pass
   * a number that matches the view.
   */
  public final ViewDataBinding createBindingForLayoutsA(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws, so there is no fall-through between
    // cases. Only a number with no case here reaches the null return below.
    switch(internalId) {
      case  LAYOUT_ADCELLFACEBOOK: {
        // equals is called on the string literal, not on the tag. Any tag object can therefore be
        // compared without a cast: a non-String tag, or null when the method is called directly,
        // simply fails the test and leads to the throw.
        if ("layout/ad_cell_facebook_0".equals(tag)) {
          return new AdCellFacebookBinding(component, view);
        }
        // String concatenation converts the received tag to text, so the message shows what the
        // view actually carried. A directly passed null tag appears as "Received: null".
        throw new IllegalArgumentException("The tag for ad_cell_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_ADCELLHOLDERVIEW: {
        if ("layout/ad_cell_holder_view_0".equals(tag)) {
          return new AdCellHolderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_cell_holder_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADCELLLARGEFACEBOOK: {
        if ("layout/ad_cell_large_facebook_0".equals(tag)) {
          return new AdCellLargeFacebookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_cell_large_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_ADLARGEVIEW: {
        if ("layout/ad_large_view_0".equals(tag)) {
          return new AdLargeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_large_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDITIONALOFFERVIEW: {
        if ("layout/additional_offer_view_0".equals(tag)) {
          return new AdditionalOfferViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_offer_view is invalid. Received: " + tag);
      }
      // The layout additional_offers_fragment is paired with AdditionalOffersBinding, and
      // additional_offer_view above with AdditionalOfferViewBinding. Both the singular/plural
      // difference and the dropped "Fragment" have to be copied exactly when editing.
      case  LAYOUT_ADDITIONALOFFERSFRAGMENT: {
        if ("layout/additional_offers_fragment_0".equals(tag)) {
          return new AdditionalOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_offers_fragment is invalid. Received: " + tag);
      }
      // Worked case: a view whose resource id maps to 7 and whose tag is "layout/badge_cell_0"
      // yields a new BadgeCellBinding. A tag of "layout/badges_fragment_0" or
      // "layout/badge_cell_1" lands in this same case, fails the comparison and throws.
      case  LAYOUT_BADGECELL: {
        if ("layout/badge_cell_0".equals(tag)) {
          return new BadgeCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGESFRAGMENT: {
        if ("layout/badges_fragment_0".equals(tag)) {
          return new BadgesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for badges_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGESHOLDERCELL: {
        if ("layout/badges_holder_cell_0".equals(tag)) {
          return new BadgesHolderCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for badges_holder_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_BUBBLEFRAGMENT: {
        if ("layout/bubble_fragment_0".equals(tag)) {
          return new BubbleFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bubble_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARPROGRESSVIEW: {
        if ("layout/calendar_progress_view_0".equals(tag)) {
          return new CalendarProgressViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_progress_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CHRISTMASCALENDARDAYVIEW: {
        if ("layout/christmas_calendar_day_view_0".equals(tag)) {
          return new ChristmasCalendarDayViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for christmas_calendar_day_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CHRISTMASCALENDARFRAGMENT: {
        if ("layout/christmas_calendar_fragment_0".equals(tag)) {
          return new ChristmasCalendarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for christmas_calendar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHRISTMASCALENDARGRIDVIEW: {
        if ("layout/christmas_calendar_grid_view_0".equals(tag)) {
          return new ChristmasCalendarGridViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for christmas_calendar_grid_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CHRISTMASREWARDFRAGMENT: {
        if ("layout/christmas_reward_fragment_0".equals(tag)) {
          return new ChristmasRewardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for christmas_reward_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COINCOLLECTOPTIONVIEWNEW: {
        if ("layout/coin_collect_option_view_new_0".equals(tag)) {
          return new CoinCollectOptionViewNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coin_collect_option_view_new is invalid. Received: " + tag);
      }
      // The expected tag follows the resource name currency_and_language_fragment, while the
      // constructed class carries a Fragment prefix instead of a suffix. The tag and the class
      // name are independent strings.
      case  LAYOUT_CURRENCYANDLANGUAGEFRAGMENT: {
        if ("layout/currency_and_language_fragment_0".equals(tag)) {
          return new FragmentCurrencyAndLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for currency_and_language_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENTGIVEAWAYSVIEW: {
        if ("layout/current_giveaways_view_0".equals(tag)) {
          return new CurrentGiveawaysViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for current_giveaways_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPROFILEFRAGMENT: {
        if ("layout/edit_profile_fragment_0".equals(tag)) {
          return new EditProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCHANGEFRAGMENT: {
        if ("layout/exchange_fragment_0".equals(tag)) {
          return new ExchangeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exchange_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FINISHEDGIVEAWAYSFRAGMENT: {
        if ("layout/finished_giveaways_fragment_0".equals(tag)) {
          return new FinishedGiveawaysFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for finished_giveaways_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDLADDERFRAGMENT: {
        if ("layout/friend_ladder_fragment_0".equals(tag)) {
          return new FriendLadderFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_ladder_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEAWAYCHRISTMASVIEW: {
        if ("layout/giveaway_christmas_view_0".equals(tag)) {
          return new GiveawayChristmasViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for giveaway_christmas_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEAWAYDETAILSFRAGMENT: {
        if ("layout/giveaway_details_fragment_0".equals(tag)) {
          return new GiveawayDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for giveaway_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEAWAYFREEVIEW: {
        if ("layout/giveaway_free_view_0".equals(tag)) {
          return new GiveawayFreeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for giveaway_free_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEAWAYIMAGEFRAGMENT: {
        if ("layout/giveaway_image_fragment_0".equals(tag)) {
          return new GiveawayImageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for giveaway_image_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEAWAYVIEW: {
        if ("layout/giveaway_view_0".equals(tag)) {
          return new GiveawayViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for giveaway_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVEAWAYSFRAGMENT: {
        if ("layout/giveaways_fragment_0".equals(tag)) {
          return new GiveawaysFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for giveaways_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INTRODUCTIONFRAGMENT: {
        if ("layout/introduction_fragment_0".equals(tag)) {
          return new IntroductionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for introduction_fragment is invalid. Received: " + tag);
      }
      // The binding class here is InviteFriendInfoBinding, without the "Fragment" part of the
      // layout name.
      case  LAYOUT_INVITEFRIENDINFOFRAGMENT: {
        if ("layout/invite_friend_info_fragment_0".equals(tag)) {
          return new InviteFriendInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_friend_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINEDGIVEAWAYFRAGMENT: {
        if ("layout/joined_giveaway_fragment_0".equals(tag)) {
          return new JoinedGiveawayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for joined_giveaway_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LADDERSTEPCELL: {
        if ("layout/ladder_step_cell_0".equals(tag)) {
          return new LadderStepCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ladder_step_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LADDERSTEPTEXTCELL: {
        if ("layout/ladder_step_text_cell_0".equals(tag)) {
          return new LadderStepTextCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ladder_step_text_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDDAILYREWARD: {
        if ("layout/leaderboard_daily_reward_0".equals(tag)) {
          return new LeaderboardDailyRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_daily_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDFRAGMENT: {
        if ("layout/leaderboard_fragment_0".equals(tag)) {
          return new LeaderboardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDRANKINGCELL: {
        if ("layout/leaderboard_ranking_cell_0".equals(tag)) {
          return new LeaderboardRankingCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_ranking_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDRANKINGHISTORYCELL: {
        if ("layout/leaderboard_ranking_history_cell_0".equals(tag)) {
          return new LeaderboardRankingHistoryCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_ranking_history_cell is invalid. Received: " + tag);
      }
      // Internal number 39 builds LeaderboardRankingHistoryBinding. The cell layout at 38 builds
      // LeaderboardRankingHistoryCellBinding, so the two names differ only by "Cell".
      case  LAYOUT_LEADERBOARDRANKINGHISTORYFRAGMENT: {
        if ("layout/leaderboard_ranking_history_fragment_0".equals(tag)) {
          return new LeaderboardRankingHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_ranking_history_fragment is invalid. Received: " + tag);
      }
      // leaderboard_reward_cell (40) builds RewardCellBinding, while leaderboard_rewards_cell (43)
      // builds LeaderboardRewardsCellBinding. The layout names differ by a single letter, so the
      // tag string is what tells these cases apart.
      case  LAYOUT_LEADERBOARDREWARDCELL: {
        if ("layout/leaderboard_reward_cell_0".equals(tag)) {
          return new RewardCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_reward_cell is invalid. Received: " + tag);
      }
      // Numbers 41 and 42 build LeaderboardRewardsBinding and LeaderboardRewardsRankingBinding
      // from layouts named with the singular "reward". The plural appears only in the class names.
      case  LAYOUT_LEADERBOARDREWARDFRAGMENT: {
        if ("layout/leaderboard_reward_fragment_0".equals(tag)) {
          return new LeaderboardRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_reward_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDREWARDRANKINGFRAGMENT: {
        if ("layout/leaderboard_reward_ranking_fragment_0".equals(tag)) {
          return new LeaderboardRewardsRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_reward_ranking_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDREWARDSCELL: {
        if ("layout/leaderboard_rewards_cell_0".equals(tag)) {
          return new LeaderboardRewardsCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_rewards_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADERVIEW: {
        if ("layout/loader_view_0".equals(tag)) {
          return new LoaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loader_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINTENANCEFRAGMENT: {
        if ("layout/maintenance_fragment_0".equals(tag)) {
          return new MaintenanceFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for maintenance_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHINGLOADERFRAGMENT: {
        if ("layout/matching_loader_fragment_0".equals(tag)) {
          return new MatchingLoaderFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for matching_loader_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYTRANSACTIONCELL: {
        if ("layout/my_transaction_cell_0".equals(tag)) {
          return new MyTransactionCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_transaction_cell is invalid. Received: " + tag);
      }
      // The layout notification_view builds NotificationCellBinding, not a class named after the
      // layout.
      case  LAYOUT_NOTIFICATIONVIEW: {
        if ("layout/notification_view_0".equals(tag)) {
          return new NotificationCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSFRAGMENT: {
        if ("layout/notifications_fragment_0".equals(tag)) {
          return new NotificationsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
      }
      // Last case of this method. A 51st layout must not be added here, because getDataBinder
      // sends 51 to createBindingForLayoutsB.
      case  LAYOUT_OFFERWALLFRAGMENT: {
        if ("layout/offerwall_fragment_0".equals(tag)) {
          return new OfferwallFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offerwall_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case above. getDataBinder passes only 1 to 50 here, so
    // this return is hit only by direct callers with other numbers, such as 0 or 51.
    return null;
  }

  /**
   * Handles internal numbers 51 to 82 with the same rule as createBindingForLayoutsA: the exact
   * tag "layout/<resource name>_0" builds the binding, and any other tag throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  public final ViewDataBinding createBindingForLayoutsB(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels need not be in numeric order; 54 is listed before 53 below. Java only
    // requires the labels within one switch to be distinct constants.
    switch(internalId) {
      case  LAYOUT_OPTIONCELL: {
        if ("layout/option_cell_0".equals(tag)) {
          return new OptionCellBinding(component, view);
        }
        // As in the first method, the received tag is put into the message through concatenation,
        // and a non-String tag shows its toString form.
        throw new IllegalArgumentException("The tag for option_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONPICKERFRAGMENT: {
        if ("layout/option_picker_fragment_0".equals(tag)) {
          return new OptionPickerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for option_picker_fragment is invalid. Received: " + tag);
      }
      // Internal number 54, our_offer_header_image_cell. Its position ahead of 53 does not change
      // dispatch.
      case  LAYOUT_OUROFFERHEADERIMAGECELL: {
        if ("layout/our_offer_header_image_cell_0".equals(tag)) {
          return new OurOfferHeaderImageCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for our_offer_header_image_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_OUROFFERDETAILSFRAGMENT: {
        if ("layout/our_offer_details_fragment_0".equals(tag)) {
          return new OurOfferDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for our_offer_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OUROFFERVIEW: {
        if ("layout/our_offer_view_0".equals(tag)) {
          return new OurOfferViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for our_offer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OUROFFERWALLFRAGMENT: {
        if ("layout/our_offerwall_fragment_0".equals(tag)) {
          return new OurOfferwallFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for our_offerwall_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PASTGIVEAWAYCELL: {
        if ("layout/past_giveaway_cell_0".equals(tag)) {
          return new PastGiveawayCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for past_giveaway_cell is invalid. Received: " + tag);
      }
      // past_giveaway_cell (57) and past_giveaways_cell (58) differ only by an "s". Each case
      // accepts only its own tag, so a view from one layout passed with the other's resource id
      // throws instead of building the wrong binding.
      case  LAYOUT_PASTGIVEAWAYSCELL: {
        if ("layout/past_giveaways_cell_0".equals(tag)) {
          return new PastGiveawaysCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for past_giveaways_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PASTWITHDRAWCELL: {
        if ("layout/past_withdraw_cell_0".equals(tag)) {
          return new PastWithdrawCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for past_withdraw_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIOUSLEADERBOARDREWARDSVIEW: {
        if ("layout/previous_leaderboard_rewards_view_0".equals(tag)) {
          return new PreviousLeaderboardRewardsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_leaderboard_rewards_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEASSOCIATECELL: {
        if ("layout/profile_associate_cell_0".equals(tag)) {
          return new ProfileAssociateCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_associate_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEDATACELL: {
        if ("layout/profile_data_cell_0".equals(tag)) {
          return new ProfileDataCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_data_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEIMAGECELL: {
        if ("layout/profile_image_cell_0".equals(tag)) {
          return new ProfileImageCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_image_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEOPTIONCELL: {
        if ("layout/profile_option_cell_0".equals(tag)) {
          return new ProfileOptionCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_option_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PUZZLEVIEW: {
        if ("layout/puzzle_view_0".equals(tag)) {
          return new PuzzleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for puzzle_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTGAMELAYOUT: {
        if ("layout/rect_game_layout_0".equals(tag)) {
          return new RectGameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rect_game_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALCODEVERIFICATIONFRAGMENT: {
        if ("layout/referral_code_verification_fragment_0".equals(tag)) {
          return new ReferralCodeVerificationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_code_verification_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALCONGRATSFRAGMENT: {
        if ("layout/referral_congrats_fragment_0".equals(tag)) {
          return new ReferralCongratsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_congrats_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALPHONEVERIFICATIONFRAGMENT: {
        if ("layout/referral_phone_verification_fragment_0".equals(tag)) {
          return new ReferralPhoneVerificationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_phone_verification_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALPROMPTFRAGMENT: {
        if ("layout/referral_prompt_fragment_0".equals(tag)) {
          return new ReferralPromptFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_prompt_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHFRAGMENT: {
        if ("layout/splash_fragment_0".equals(tag)) {
          return new SplashFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TERMSANDCONDITIONSFRAGMENT: {
        if ("layout/terms_and_conditions_fragment_0".equals(tag)) {
          return new TermsAndConditionsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_and_conditions_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TICTACENDINGFRAGMENT: {
        if ("layout/tic_tac_ending_fragment_0".equals(tag)) {
          return new TicTacEndingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tic_tac_ending_fragment is invalid. Received: " + tag);
      }
      // The expected tag repeats the resource name tik_tak_toe_game_layout exactly as spelled. A
      // tag written with another spelling would fail the comparison and throw.
      case  LAYOUT_TIKTAKTOEGAMELAYOUT: {
        if ("layout/tik_tak_toe_game_layout_0".equals(tag)) {
          return new TikTakToeGameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tik_tak_toe_game_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSACTIONDETAILSFRAGMENT: {
        if ("layout/transaction_details_fragment_0".equals(tag)) {
          return new TransactionDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERRANKINGHISTORYHEADER: {
        if ("layout/user_ranking_history_header_0".equals(tag)) {
          return new UserRankingHistoryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_ranking_history_header is invalid. Received: " + tag);
      }
      case  LAYOUT_USERREFERRALCELL: {
        if ("layout/user_referral_cell_0".equals(tag)) {
          return new UserReferralCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_referral_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_USERREFERRALSFRAGMENT: {
        if ("layout/user_referrals_fragment_0".equals(tag)) {
          return new UserReferralsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_referrals_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WITHDRAWFRAGMENT: {
        if ("layout/withdraw_fragment_0".equals(tag)) {
          return new WithdrawFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WONGIVEAWAYFRAGMENT: {
        if ("layout/won_giveaway_fragment_0".equals(tag)) {
          return new WonGiveawayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for won_giveaway_fragment is invalid. Received: " + tag);
      }
      // Highest internal number, 82. A layout numbered 101 or above would produce group (101 - 1)
      // / 50 = 2, which getDataBinder has no branch for, so it would come back null.
      case  LAYOUT_WONGIVEAWAYUSERDATAFRAGMENT: {
        if ("layout/won_giveaway_user_data_fragment_0".equals(tag)) {
          return new WonGiveawayUserDataFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for won_giveaway_user_data_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 82, which getDataBinder never passes to this method.
    return null;
  }

  /**
   * Returns null when layoutId is not registered, throws RuntimeException when the view has no
   * tag, and otherwise returns a new binding or throws IllegalArgumentException for a mismatched
   * tag. A new binding object is constructed on every successful call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId gives 0, which skips the whole block and returns null.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // The tag is read from the single root view passed in.
      Object tag = view.getTag();
      // The null check happens before dispatch, so a missing tag produces this RuntimeException
      // and not the per-layout IllegalArgumentException. It also keeps the switch methods from
      // seeing null on this path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50.
      switch((internalId - 1) / 50) {
        // Group 0 covers internal numbers 1 to 50. For example, 7 gives (7 - 1) / 50 = 0, and 50
        // gives 49 / 50 = 0 under integer division.
        case 0: {
          return createBindingForLayoutsA(component, view, internalId, tag);
        }
        // Group 1 covers 51 to 82. For example, 51 gives 50 / 50 = 1, and 82 gives 81 / 50 = 1.
        // Any other group value skips both branches and falls to the null return below.
        case 1: {
          return createBindingForLayoutsB(component, view, internalId, tag);
        }
      }
    }
    // Returned for an unregistered layout, and for a registered number whose group has no branch
    // above.
    return null;
  }

  /**
   * Accepts several root views for one layout. Only views[0] is examined, and only for a null tag.
   * No switch method is called, so no binding is ever built here.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or zero-length array returns before the table lookup, so views[0] below is read only
    // when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in getDataBinder, 0 means the layout is not registered and the tag check is skipped.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked. The tags of any further views in the array are not
      // read.
      Object tag = views[0].getTag();
      // Throws for a registered layout whose first view has no tag, matching the message and
      // exception type used by getDataBinder.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that returns, whether the layout is registered or not and whatever tag views[0]
    // carries, ends here with null.
    return null;
  }

  /**
   * The returned list is used by nothing in this class: getDataBinder and getDataBinderForViews
   * consult only layoutIds and the two switch methods.
   */
  @Override
  public List<DataBinderMapper> getBindingMappers() {
    // A new list is created on every call, holding exactly one newly constructed mapper of the
    // library's base adapters, which has no layouts: an empty MergedDataBinderMapper. The capacity
    // of 1 matches that single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new MergedDataBinderMapper());
    return result;
  }
}
