/*
 * Wraps one FragmentManager and exposes one call per screen, each building a transaction that
 * replaces whatever sits in the given container with a new instance of that screen. Every
 * transaction is tagged with the screen class's simple name. When showBackStack is true, it is
 * also pushed onto the back stack under that same name, so back pops to the previous screen and
 * the name can be used to find the fragment or pop to it. Some screens add the standard open
 * transition and others do not. A few take extra values that go straight into the fragment's
 * factory.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * rootViewId must name a container in the view hierarchy of this manager's host, and commit()
 * throws IllegalStateException if called after the host has saved its state; both hold for every
 * method below.
 */
class FragmentNavigator(
    private val fragmentManager: FragmentManager
) {

    /**
     * The callback is set on the new instance before the transaction is built, so it is present
     * once the fragment is added; here the transition is set after replace rather than before.
     */
    fun showCurrencyLanguage(rootViewId: Int, showBackStack: Boolean, callback: OnCurrencyAndChangeLanguageListener) {
        val transactionId = CurrencyAndLanguageFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, CurrencyAndLanguageFragment.newInstance().apply {
                this.setListener(callback)
            }, transactionId)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * Each call makes a new fragment, so calling twice with showBackStack true pushes two back
     * stack entries under the same name, and one back press reveals the first copy.
     */
    fun showBubblesGame(rootViewId: Int, showBackStack: Boolean) {
        val transaction = BubbleGameFragment.newInstance()
        val transactionId = BubbleGameFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * No transition is set; rewards opened from this screen go into a fixed full-screen holder,
     * while this screen uses whatever container the caller passes.
     */
    fun showChristmasCalendar(rootViewId: Int, showBackStack: Boolean) {
        val transaction = ChristmasCalendarFragment.create()
        val transactionId = ChristmasCalendarFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * With showBackStack false nothing is recorded, so back skips to whatever entry was pushed
     * earlier, or leaves the activity when there is none.
     */
    fun showContactUs(rootViewId: Int, showBackStack: Boolean) {
        val transactionId = ContactUsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, ContactUsFragment.newInstance(), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * Because the back stack name equals the tag, popBackStack with EditProfileFragment's simple
     * name finds this entry.
     */
    fun showEditProfile(rootViewId: Int, showBackStack: Boolean) {
        val transaction = EditProfileFragment.newInstance()
        val transactionId = EditProfileFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * No transition is set, so the swap happens without the standard open animation.
     */
    fun showFriendLadder(rootViewId: Int, showBackStack: Boolean) {
        val transaction = FriendLadderFragment.newInstance()
        val transactionId = FriendLadderFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * The screen shown is TermsFragment, whose simple name is both the tag and the back stack
     * name.
     */
    fun showIntroduction(rootViewId: Int, showBackStack: Boolean) {
        val transaction = TermsFragment.newInstance()
        val transactionId = TermsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * Maintenance is created through create() and shown without a transition.
     */
    fun showMaintenance(rootViewId: Int, showBackStack: Boolean) {
        val transaction = MaintenanceFragment.create()
        val transactionId = MaintenanceFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * While this instance is in the container, findFragmentByTag with NotificationsFragment's
     * simple name returns it.
     */
    fun showNotifications(rootViewId: Int, showBackStack: Boolean) {
        val transactionId = NotificationsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, NotificationsFragment.newInstance(), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * The tag is OfferDetailsFragment's simple name, so lookups must use the class name rather
     * than this method's name.
     */
    fun showOurOfferDetails(rootViewId: Int, showBackStack: Boolean) {
        val transaction = OfferDetailsFragment.newInstance()
        val transactionId = OfferDetailsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * The tag is OfferwallFragment2's simple name, trailing digit included.
     */
    fun showOurOfferwall(rootViewId: Int, showBackStack: Boolean) {
        val transaction = OfferwallFragment2.newInstance()
        val transactionId = OfferwallFragment2::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    fun showProfile(rootViewId: Int, showBackStack: Boolean) {
        val transaction = ProfileFragment.newInstance()
        val transactionId = ProfileFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * Like the other game screens here, the puzzle opens with no transition.
     */
    fun showPuzzleGame(rootViewId: Int, showBackStack: Boolean) {
        val transaction = PuzzleFragment.create()
        val transactionId = PuzzleFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * The fragment is GameFragment, and that class's simple name is the tag.
     */
    fun showRectGame(rootViewId: Int, showBackStack: Boolean) {
        val transaction = GameFragment.newInstance()
        val transactionId = GameFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * The tag comes from the runtime class of the returned instance rather than a class literal,
     * so it is the simple name of whatever type newInstance actually builds.
     */
    fun showReferralPrompt(rootViewId: Int, showBackStack: Boolean) {
        val transaction = ReferralPromptFragment.newInstance()
        val transactionId = transaction::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * Returns as soon as the transaction is scheduled; the fragment is attached later, when the
     * manager runs pending transactions, so its views are not reachable right after this call.
     */
    fun showReferralPhoneVerification(rootViewId: Int, showBackStack: Boolean) {
        val transactionId = ReferralPhoneVerificationFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, ReferralPhoneVerificationFragment.newInstance(), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    fun showSplash(rootViewId: Int, showBackStack: Boolean) {
        val transaction = StartupFragment.newInstance()
        val transactionId = StartupFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    fun showTransactionDetails(rootViewId: Int, showBackStack: Boolean) {
        val transactionId = TransactionDetailsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, TransactionDetailsFragment.newInstance(), transactionId)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    fun showUserReferrals(rootViewId: Int, showBackStack: Boolean) {
        val transactionId = ReferralsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, ReferralsFragment.newInstance(), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    fun showWithdraw(rootViewId: Int, showBackStack: Boolean) {
        val transaction = WithdrawFragment.newInstance()
        val transactionId = WithdrawFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * Both giveaway screens set the transition after replace and share this shape; only the
     * fragment class and tag differ.
     */
    fun showWonGiveawayData(rootViewId: Int, showBackStack: Boolean) {
        val transaction = WonGiveawayUserDataFragment.newInstance()
        val transactionId = WonGiveawayUserDataFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    fun showWonGiveaway(rootViewId: Int, showBackStack: Boolean) {
        val transaction = WonGiveawayFragment.newInstance()
        val transactionId = WonGiveawayFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, transaction, transactionId)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    fun showBadges(rootViewId: Int, showBackStack: Boolean) {
        val transactionId = BadgesFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, BadgesFragment.newInstance(), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * userId and gameType go unchanged into LeaderboardHistoryFragment.newInstance; nothing here
     * checks them, so an empty userId reaches the fragment as is.
     */
    fun showLeaderboardHistory(rootViewId: Int, userId: String, gameType: Int, showBackStack: Boolean) {
        val transactionId = LeaderboardHistoryFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(rootViewId, LeaderboardHistoryFragment.newInstance(userId, gameType), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * giveawayId comes last, after showBackStack, and is handed unchanged to
     * JoinedGiveawayFragment.newInstance.
     */
    fun showJoinedGiveaway(rootViewId: Int, showBackStack: Boolean, giveawayId: String) {
        val transactionId = JoinedGiveawayFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, JoinedGiveawayFragment.newInstance(giveawayId), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * showBackStack defaults to true, so a caller that omits it can return from the loader with
     * back.
     */
    fun showMatchingLoader(rootViewId: Int, gameType: String, showBackStack: Boolean = true) {
        val transactionId = MatchingLoaderFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, MatchingLoaderFragment.create(), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * credits has no default but follows defaulted parameters, so callers that skip any
     * default must pass credits by name.
     */
    fun showGameEnding(rootViewId: Int, gameState: Int, showBackStack: Boolean = true, isFromPuzzle: Boolean = false, isFromBubbleGame: Boolean = false, credits: Int) {
        // One ending screen serves several games: gameState and credits go to the fragment along
        // with isFromPuzzle and isFromBubbleGame, so a call that sets neither passes false for
        // both.
        val transactionId = TicTacToeEndingFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, TicTacToeEndingFragment.newInstance(gameState, isFromPuzzle, isFromBubbleGame, credits), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }

    /**
     * showBackStack defaults to true but comes before the required earnedCredits, so positional
     * callers pass it explicitly, as the calendar screen does with all four arguments.
     */
    fun showChristmasReward(rootViewId: Int, showBackStack: Boolean = true, earnedCredits: Int, isSpecial: Boolean = false) {
        val transactionId = ChristmasRewardFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(rootViewId, ChristmasRewardFragment.newInstance(earnedCredits, isSpecial), transactionId)
            if (showBackStack) {
                addToBackStack(transactionId)
            }
            commit()
        }
    }
}
