/*
 * Runs a screen that exchanges coins for currency. The user steps a coin amount up or down in
 * units of the configured exchange rate, while a paired currency amount moves one cent per step,
 * and then converts it through WithdrawRepository. Withdrawal history fills a horizontal list, and
 * a current-withdraw stream is observed only after that list's adapter exists, scrolling back to
 * the start after each new item. On resume, when a Pollfish survey is flagged as showing and the
 * user may watch more, a chain of two dialogs offers surveys. Cancelling either dialog clears that
 * permission, so the prompt is not shown again.
 */
package com.quadalin.exchange.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView
import com.quadalin.shared.view.DefaultActivity
import unnamed.BaseFragment
import unnamed.ConfirmationListener
import unnamed.ExchangeFragmentBinding
import unnamed.PollfishSurveyManager
import unnamed.SurveyAvailableDialog
import unnamed.SurveyStartDialogFragment
import unnamed.TheoremReach
import unnamed.UserSession
import unnamed.ViewAnimator
import unnamed.WithdrawRepository
import unnamed.WithdrawsAdapter
import unnamed.createCallback
import unnamed.w13
import kotlin.math.pow
import kotlin.math.roundToLong

class ExchangeFragment : BaseFragment<WithdrawRepository, ExchangeFragmentBinding>() {
    override fun getViewModelClass(): Class<WithdrawRepository> =
        WithdrawRepository::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ExchangeFragmentBinding {
        return ExchangeFragmentBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (PollfishSurveyManager.surveyShowing) {
            if (UserSession.user?.canWatchMorePollfishSurveys == true) {
                showCoinsDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val withdrawsRecyclerView = binding.withdrawsRecyclerView
        // The current withdraw is observed inside the history callback so that the adapter exists
        // before addWithdraw is called on it.
        viewModel.fetchWithdrawalHistory().observe(viewLifecycleOwner, createCallback({ events ->
            withdrawsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = WithdrawsAdapter(events.toMutableList())
            withdrawsRecyclerView.adapter = adapter;

            viewModel.fetchCurrentWithdraw().observe(viewLifecycleOwner, createCallback({ event ->
                adapter.addWithdraw(event)
                withdrawsRecyclerView.scrollToPosition(0)
            }))
        }))

        val configuration = UserSession.config
        // This is the number of coins per cent. Both coin views start at it, paired with the 0.01
        // currency amount set below, so each step is one cent.
        val exchangeRate = configuration?.coinsForCentExchangeRate ?: "130"
        val currency = UserSession.user?.currency
        var coinsText = binding.initialAmountCoinsTextView
        var paypalText = binding.currencyCheckoutTextView
        var coinsAmountText = binding.coinAmountTextView
        coinsAmountText.text = exchangeRate
        coinsText.text = exchangeRate
        binding.currencyTextView.text = currency
        binding.currencyTypeTextView.text = currency
        binding.currencyAmountTextView.text = "0.01"
        binding.currencyFullNameTextView.text = UserSession.config?.currencyFullName
        paypalText.text = "0.01"

        binding.increaseButton.setOnClickListener {
            val coinAmount = coinsText.text.toString().toInt()
            val addAmount = exchangeRate.toInt()
            // Stepping up is refused with a shake once the shown amount reaches the balance. With
            // a rate of 130, a shown 260 becomes 390 and the currency goes from 0.02 to 0.03.
            if (coinAmount >= UserSession.getUserBalance()) {
                ViewAnimator.shakeView(coinsText)
                return@setOnClickListener
            }
            coinsText.text = (coinAmount + addAmount).toString()
            stepAmount(paypalText.text.toString().toDouble(), paypalText, false)

        }

        binding.convertButton.setOnClickListener {
            val coinAmount = coinsText.text.toString().toInt()
            val userBalance = UserSession.getUserBalance()
            // Only a strictly larger amount is rejected. An amount equal to the balance goes on to
            // the transaction.
            if (coinAmount > userBalance) {
                showDialog(
                    text = getString(R.string.you_do_not_have_enough_givvy_coins),
                    buttonText = getString(R.string.Back),
                    cancelable = false,
                    icon = context?.resources?.getDrawable(R.drawable.ic_big_x),
                    onConfirm = NoOpAction)
                return@setOnClickListener
            }
            // The success dialog appears when the transaction callback fires. Its confirm action,
            // like the failure dialog's, runs nothing further.
            viewModel.fetchTransaction(coinAmount).observe(this, createCallback({
                showDialog(
                    text = getString(R.string.successful_convert),
                    buttonText = getString(R.string.great),
                    cancelable = false,
                    icon = context?.resources?.getDrawable(R.drawable.ic_big_check),
                    onConfirm = SuccessNoOpAction)
            }))

        }

        binding.decreaseButton.setOnClickListener {
            val coinAmount = coinsText.text.toString().toInt()
            val subtractAmount = exchangeRate.toInt()
            // Keeps the coin amount at one exchange-rate step or more. At rate 130, a shown 130
            // cannot be lowered, so the currency never drops below 0.01.
            if (coinAmount <= subtractAmount) {
                ViewAnimator.shakeView(coinsText)
                return@setOnClickListener
            }
            coinsText.text = (coinAmount - subtractAmount).toString()
            stepAmount(paypalText.text.toString().toDouble(), paypalText, true)
        }
        binding.withdrawButton.setOnClickListener {
            (activity as DefaultActivity).refreshToolbar()
            navigator?.showWithdraw(R.id.fragmentHolderLayout, true)

        }
    }
    fun showCoinsDialog(){
        // Any earlier dialog with the same tag is removed in the same transaction that adds the
        // new one.
        var transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(SurveyAvailableDialog::class.java.getSimpleName())
        if (prev != null) {
            transaction?.remove(prev)
        }
        transaction?.addToBackStack(null)
        // Create and show the dialog.
        val dialogFragment = SurveyAvailableDialog.newInstance()
        dialogFragment.setListener(object : ConfirmationListener {
            override fun onConfirm() {
                showSurveysDialog()
            }

            override fun onCanceled() {
                UserSession.user?.canWatchMorePollfishSurveys = false
            }
        })
        // The transaction is null when there is no fragment manager, and then nothing is shown.
        // Exceptions thrown by show are caught and discarded.
        if (transaction != null) {
            try {
                dialogFragment.show(
                    transaction,
                    SurveyAvailableDialog::class.java.getSimpleName()
                )
            } catch (e: Exception) {}
        }
    }
    fun showSurveysDialog(){
        var transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(SurveyStartDialogFragment::class.java.getSimpleName())
        if (prev != null) {
            transaction?.remove(prev)
        }
        transaction?.addToBackStack(null)
        // Create and show the dialog.
        val dialogFragment = SurveyStartDialogFragment.newInstance()
        dialogFragment.setListener(object : ConfirmationListener {
            override fun onConfirm() {
                // Checks w13 first, then TheoremReach. The toast appears only when both checks
                // return false.
                if(w13.d()){
                    w13.e()
                }else{
                    if(TheoremReach.getInstance().I()){
                        TheoremReach.getInstance().U()
                    }else{
                        Toast.makeText(context,"No available surveys!",Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onCanceled() {
                UserSession.user?.canWatchMorePollfishSurveys = false
            }
        })
        if (transaction != null) {
            try {
                dialogFragment.show(
                    transaction,
                    SurveyStartDialogFragment::class.java.getSimpleName()
                )
            } catch (e: Exception) {}
        }
    }
    fun stepAmount(amount: Double, paypalText: GivvyTextView, minus: Boolean) {
        // Rounding both before and after the step removes floating-point drift. For example, 0.02
        // + 0.01 gives 0.030000000000000002, which round(2) turns back into 0.03.
        var decimal = amount.round(2)
        if (!minus) {
            // get amount and to add
            decimal += 0.01  // 0,01 this value is 1 penny
        } else {
            decimal -= 0.01
        }
        paypalText.text = decimal.round(2).toString()
    }

    // Rounds to the given number of decimal places.
    fun Double.round(decimals: Int): Double {
        require(decimals >= 0)
        // For 2 decimals the multiplier is 100, so 2.9999… rounds to 3 and divides back to 0.03.
        // The require above throws IllegalArgumentException for a negative count.
        val multiplier = 10.0.pow(decimals).toLong().toDouble()
        return (this * multiplier).roundToLong() / multiplier
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
