/*
 * Lets the user pick one of four languages and one of four currencies by tapping text views. The
 * previous pick animates back to pink text and the new one animates to dirty-white text. Each tap
 * handler reads the current selection to learn which view to restore, then calls highlightLanguage
 * or highlightCurrency, which run the animations and store the new choice. The confirm button
 * shakes any group that has no pick yet. Only when both are chosen does it hand their toString
 * values to the view model and report the two enums to the listener registered through
 * setListener. All selection state lives in selectedLanguage and selectedCurrency, which start as
 * null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadalin.R

class CurrencyAndLanguageFragment :
    BaseFragment<CurrencyAndLanguageViewModel, FragmentCurrencyAndLanguageBinding>() {

    /**
     * Receives the confirmed pair. While it is null, confirming still updates the view model but
     * notifies nobody.
     */
    private var listener: OnCurrencyAndChangeLanguageListener? = null

    /**
     * Current language pick. It is null until the first tap, is written only by highlightLanguage,
     * and every language handler reads it to find the view to restore.
     */
    var selectedLanguage: Language? = null
        private set
    /**
     * Current currency pick. It is null until the first tap, is written only by highlightCurrency,
     * and every currency handler reads it to find the view to restore.
     */
    var selectedCurrency: Currency? = null
        private set

    companion object {
        /**
         * Takes no arguments, so every new instance starts with neither a language nor a currency
         * selected.
         */
        fun newInstance(): CurrencyAndLanguageFragment {
            return CurrencyAndLanguageFragment()
        }
    }

    override fun getViewModelClass(): Class<CurrencyAndLanguageViewModel> {
        return CurrencyAndLanguageViewModel::class.java
    }


    /**
     * Views map in order to values: first to fourth language views stand for EN, BG, FR, ES, and
     * first to fourth currency views stand for USD, BGN, EUR, GBP.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the view that is already selected returns at once, so it is not animated again.
        // Otherwise the when passes the previously selected view to be restored. For example, with
        // BG selected, tapping here restores secondLanguageTextView and selects EN.
        binding.firstLanguageTextView.setOnClickListener {
            when (selectedLanguage) {
                Language.EN -> {
                    return@setOnClickListener
                }
                Language.BG -> {
                    highlightLanguage(
                        binding.secondLanguageTextView,
                        binding.firstLanguageTextView,
                        Language.EN
                    )
                    return@setOnClickListener
                }
                Language.FR -> {
                    highlightLanguage(
                        binding.thirdLanguageTextView,
                        binding.firstLanguageTextView,
                        Language.EN
                    )
                    return@setOnClickListener
                }
                Language.ES -> {
                    highlightLanguage(
                        binding.fourthLanguageTextView,
                        binding.firstLanguageTextView,
                        Language.EN
                    )
                    return@setOnClickListener
                }
                else -> {
                }
            }
            // Reached only through the else branch, meaning no language is chosen yet, so there is
            // no old view to restore and null is passed.
            highlightLanguage(null, binding.firstLanguageTextView, Language.EN)
        }

        // Same pattern as the first handler, with this view standing for BG. With EN selected, a
        // tap restores firstLanguageTextView and selects BG.
        binding.secondLanguageTextView.setOnClickListener {
            when (selectedLanguage) {
                Language.EN -> {
                    highlightLanguage(
                        binding.firstLanguageTextView,
                        binding.secondLanguageTextView,
                        Language.BG
                    )
                    return@setOnClickListener
                }
                Language.BG -> {
                    return@setOnClickListener
                }
                Language.FR -> {
                    highlightLanguage(
                        binding.thirdLanguageTextView,
                        binding.secondLanguageTextView,
                        Language.BG
                    )
                    return@setOnClickListener
                }
                Language.ES -> {
                    highlightLanguage(
                        binding.fourthLanguageTextView,
                        binding.secondLanguageTextView,
                        Language.BG
                    )
                    return@setOnClickListener
                }
                else -> {
                }
            }

            // Reached only when no language was chosen before this tap.
            highlightLanguage(null, binding.secondLanguageTextView, Language.BG)
        }

        // Same pattern, with this view standing for FR. A tap while FR is already selected does
        // nothing.
        binding.thirdLanguageTextView.setOnClickListener {

            when (selectedLanguage) {
                Language.EN -> {
                    highlightLanguage(
                        binding.firstLanguageTextView,
                        binding.thirdLanguageTextView,
                        Language.FR
                    )
                    return@setOnClickListener
                }
                Language.BG -> {
                    highlightLanguage(
                        binding.secondLanguageTextView,
                        binding.thirdLanguageTextView,
                        Language.FR
                    )
                    return@setOnClickListener
                }
                Language.FR -> {
                    return@setOnClickListener
                }
                Language.ES -> {
                    highlightLanguage(
                        binding.fourthLanguageTextView,
                        binding.thirdLanguageTextView,
                        Language.FR
                    )
                    return@setOnClickListener
                }
                else -> {
                }
            }
            // Reached only when no language was chosen before this tap.
            highlightLanguage(null, binding.thirdLanguageTextView, Language.FR)
        }


        // Same pattern, with this view standing for ES. With FR selected, a tap restores
        // thirdLanguageTextView and selects ES.
        binding.fourthLanguageTextView.setOnClickListener {
            when (selectedLanguage) {
                Language.EN -> {
                    highlightLanguage(
                        binding.firstLanguageTextView,
                        binding.fourthLanguageTextView,
                        Language.ES
                    )
                    return@setOnClickListener
                }
                Language.BG -> {
                    highlightLanguage(
                        binding.secondLanguageTextView,
                        binding.fourthLanguageTextView,
                        Language.ES
                    )
                    return@setOnClickListener
                }
                Language.FR -> {
                    highlightLanguage(
                        binding.thirdLanguageTextView,
                        binding.fourthLanguageTextView,
                        Language.ES
                    )
                    return@setOnClickListener
                }
                Language.ES -> {
                    return@setOnClickListener
                }
                else -> {
                }
            }
            // Reached only when no language was chosen before this tap.
            highlightLanguage(null, binding.fourthLanguageTextView, Language.ES)
        }

        //currency
        binding.firstCurrencyTextView.setOnClickListener {
            // The currency handlers mirror the language ones. The when maps the currently selected
            // currency to its view so that view can be restored, and tapping the current pick
            // returns early. For example, with EUR selected, tapping here restores
            // thirdCurrencyTextView and selects USD.
            when (selectedCurrency) {
                Currency.USD -> {
                    return@setOnClickListener
                }
                Currency.BGN -> {
                    highlightCurrency(
                        binding.secondCurrencyTextView,
                        binding.firstCurrencyTextView,
                        Currency.USD
                    )
                    return@setOnClickListener
                }
                Currency.EUR -> {
                    highlightCurrency(
                        binding.thirdCurrencyTextView,
                        binding.firstCurrencyTextView,
                        Currency.USD
                    )
                    return@setOnClickListener
                }
                Currency.GBP -> {
                    highlightCurrency(
                        binding.fourthCurrencyTextView,
                        binding.firstCurrencyTextView,
                        Currency.USD
                    )
                    return@setOnClickListener
                }
                else -> {
                }
            }
            // Reached only when no currency was chosen yet, so only the tapped view is animated.
            highlightCurrency(
                null,
                binding.firstCurrencyTextView, Currency.USD
            )
        }

        // Same pattern, with this view standing for BGN. With GBP selected, a tap restores
        // fourthCurrencyTextView and selects BGN.
        binding.secondCurrencyTextView.setOnClickListener {
            when (selectedCurrency) {
                Currency.USD -> {
                    highlightCurrency(
                        binding.firstCurrencyTextView,
                        binding.secondCurrencyTextView,
                        Currency.BGN
                    )
                    return@setOnClickListener
                }
                Currency.BGN -> {
                    return@setOnClickListener
                }
                Currency.EUR -> {
                    highlightCurrency(
                        binding.thirdCurrencyTextView,
                        binding.secondCurrencyTextView,
                        Currency.BGN
                    )
                    return@setOnClickListener
                }
                Currency.GBP -> {
                    highlightCurrency(
                        binding.fourthCurrencyTextView,
                        binding.secondCurrencyTextView,
                        Currency.BGN
                    )
                    return@setOnClickListener
                }
                else -> {
                }
            }
            // Reached only when no currency was chosen yet.
            highlightCurrency(
                null,
                binding.secondCurrencyTextView, Currency.BGN
            )
        }

        // Same pattern, with this view standing for EUR. A tap while EUR is already selected does
        // nothing.
        binding.thirdCurrencyTextView.setOnClickListener {
            when (selectedCurrency) {
                Currency.USD -> {
                    highlightCurrency(
                        binding.firstCurrencyTextView,
                        binding.thirdCurrencyTextView,
                        Currency.EUR
                    )
                    return@setOnClickListener
                }
                Currency.BGN -> {
                    highlightCurrency(
                        binding.secondCurrencyTextView,
                        binding.thirdCurrencyTextView,
                        Currency.EUR
                    )
                    return@setOnClickListener
                }
                Currency.EUR -> {
                    return@setOnClickListener
                }
                Currency.GBP -> {
                    highlightCurrency(
                        binding.fourthCurrencyTextView,
                        binding.thirdCurrencyTextView,
                        Currency.EUR
                    )
                    return@setOnClickListener
                }
                else -> {
                }
            }
            // Reached only when no currency was chosen yet.
            highlightCurrency(
                null,
                binding.thirdCurrencyTextView, Currency.EUR
            )
        }

        // Same pattern, with this view standing for GBP. With USD selected, a tap restores
        // firstCurrencyTextView and selects GBP.
        binding.fourthCurrencyTextView.setOnClickListener {
            when (selectedCurrency) {
                Currency.USD -> {
                    highlightCurrency(
                        binding.firstCurrencyTextView,
                        binding.fourthCurrencyTextView,
                        Currency.GBP
                    )
                    return@setOnClickListener
                }
                Currency.BGN -> {
                    highlightCurrency(
                        binding.secondCurrencyTextView,
                        binding.fourthCurrencyTextView,
                        Currency.GBP
                    )
                    return@setOnClickListener
                }
                Currency.EUR -> {
                    highlightCurrency(
                        binding.thirdCurrencyTextView,
                        binding.fourthCurrencyTextView,
                        Currency.GBP
                    )
                    return@setOnClickListener
                }
                Currency.GBP -> {
                    return@setOnClickListener
                }
                else -> {
                }
            }
            // Reached only when no currency was chosen yet.
            highlightCurrency(
                null,
                binding.fourthCurrencyTextView, Currency.GBP
            )
        }

        binding.confirmButton.setOnClickListener {
            // The three checks below are independent, not else-if. With both picks missing, this
            // call and both group calls run, so each of the eight views is passed to shakeViews
            // twice in one tap.
            if (selectedLanguage == null && selectedCurrency == null) {
                ViewAnimator.shakeViews(
                    500, binding.firstLanguageTextView,
                    binding.secondLanguageTextView,
                    binding.thirdLanguageTextView,
                    binding.fourthLanguageTextView,
                    binding.firstCurrencyTextView,
                    binding.secondCurrencyTextView,
                    binding.thirdCurrencyTextView,
                    binding.fourthCurrencyTextView
                )
            }
            // Runs whether or not a currency is chosen, so a missing language alone still shakes
            // its four views.
            if (selectedLanguage == null) {
                ViewAnimator.shakeViews(
                    500, binding.firstLanguageTextView,
                    binding.secondLanguageTextView,
                    binding.thirdLanguageTextView,
                    binding.fourthLanguageTextView
                )
            }
            // Runs whether or not a language is chosen, so a missing currency alone still shakes
            // its four views.
            if (selectedCurrency == null) {
                ViewAnimator.shakeViews(
                    500, binding.firstCurrencyTextView,
                    binding.secondCurrencyTextView,
                    binding.thirdCurrencyTextView,
                    binding.fourthCurrencyTextView
                )
            }
            // The view model gets each enum's toString text, while the listener gets the enum
            // values themselves. The properties are mutable, so Kotlin cannot smart-cast them
            // after this check, and !! is written even though both were just tested non-null.
            if (selectedLanguage != null && selectedCurrency != null) {
                viewModel.updateLanguageAndCurrency(
                    selectedLanguage.toString(),
                    selectedCurrency.toString()
                )
                listener?.onResult(selectedLanguage!!, selectedCurrency!!)
            }
        }
    }


    /**
     * Replaces any earlier listener. It must be set before the user confirms, or that confirmation
     * reaches no listener.
     */
    fun setListener(onCurrencyAndChangeLanguageListener: OnCurrencyAndChangeLanguageListener) {
        this.listener = onCurrencyAndChangeLanguageListener
    }

    /**
     * Passing false as the last argument means the inflated root is not attached to container
     * here.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentCurrencyAndLanguageBinding {
        return FragmentCurrencyAndLanguageBinding.inflate(inflater, container, false)
    }

    /**
     * The view argument is the previously selected view, or null on the first pick. It is faded in
     * and its text animated from dirty white to pink. selectView is then passed to
     * startTransition2 and its text animated from pink to dirty white. The handlers never pass the
     * same view as both arguments, because a tap on the current pick returns before reaching this
     * call.
     */
    fun highlightLanguage(view: TextView?, selectView: TextView, language: Language) {
        if (view != null) {
            fadeIn(view)
        }
        if (view != null) {
            animateTextColor(
                view,
                resources.getColor(R.color.colorDirtyWhite),
                resources.getColor(R.color.colorPrimaryPink)
            )
        }

        startTransition2(selectView)
        animateTextColor(
            selectView,
            resources.getColor(R.color.colorPrimaryPink),
            resources.getColor(R.color.colorDirtyWhite)
        )
        // Stored only after both animations are started, so the next tap's when sees this language
        // as the one to restore.
        selectedLanguage = language
    }

    /**
     * Same steps as highlightLanguage, but it stores the currency. The old currency view goes to
     * pink text and the new one to dirty white.
     */
    fun highlightCurrency(view: TextView?, selectView: TextView, currency: Currency) {
        if (view != null) {
            fadeIn(view)
        }
        if (view != null) {
            animateTextColor(
                view,
                resources.getColor(R.color.colorDirtyWhite),
                resources.getColor(R.color.colorPrimaryPink)
            )
        }

        startTransition2(selectView)
        animateTextColor(
            selectView,
            resources.getColor(R.color.colorPrimaryPink),
            resources.getColor(R.color.colorDirtyWhite)
        )
        // Stored after the animations start, so the next currency tap treats this view as the one
        // to restore.
        selectedCurrency = currency
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
