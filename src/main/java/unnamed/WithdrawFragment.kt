/*
 * Shows a withdrawal screen where the user picks PayPal or Revolut, enters a payee email or phone
 * number and an amount, and sends a payout request through the view model. currentPaymentMethod
 * drives the method-specific parts: configurePaymentUI rebuilds hints, input type, explanation
 * text and minimum-amount text from it, and tapping the secondary icon swaps the method and
 * rebuilds. submitWithdrawal checks the contact field, then the amount, converts the amount to
 * whole cents and, after a confirmation dialog, sends it with the contact text in the slot for the
 * chosen method. Past withdrawals load into a horizontal list, and a successful request is added
 * to that list before a success dialog shows.
 */
package unnamed

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadalin.R

/**
 * Acts as the TransactionAdapter's callback through ResultCallback3, so tapping a past withdrawal
 * reaches onEvent.
 */
class WithdrawFragment : BaseFragment<WithdrawRepository, WithdrawFragmentBinding>(),
    WithdrawView, ResultCallback3 {
    /**
     * Created in setupTransactionList, so it stays null until the withdrawal list has been set up;
     * onWithdrawSucceeded appends through it once it exists.
     */
    private var transactionAdapter: TransactionAdapter? = null
    /**
     * Set by configurePaymentUI to the method it last built; the icon click handlers compare it
     * with currentPaymentMethod.
     */
    private var selectedOption: PaymentMethod? = null
    /**
     * The other method, offered by the secondary icon; tapping that icon makes it the current
     * method.
     */
    private var secondaryOption: PaymentMethod? = null
    /**
     * Tracks the secondary icon's visibility and is reset to false on each rebuild, so the
     * holder's toggle starts from hidden.
     */
    private var isSecondaryShown = false
    /**
     * Null until the first load or the first successful withdrawal; onWithdrawSucceeded uses null
     * to choose between building the list and appending to it.
     */
    private var transactions: MutableList<RequestMoneyWithdrawEntity>? = null
    private var currentPaymentMethod: PaymentMethod = PaymentMethod.PAY_PAL

    override fun getViewModelClass(): Class<WithdrawRepository> =
        WithdrawRepository::class.java

    /**
     * Rebuilds the method-specific UI from currentPaymentMethod, so call it after any change to
     * that field. PAY_PAL makes REVOLUT the secondary option and REVOLUT makes PAY_PAL the
     * secondary; other values only update the primary icon and hide the secondary one.
     */
    private fun configurePaymentUI() {
        val iconRes = currentPaymentMethod.iconRes
        binding.transferPrimaryOptionImageView.setImageDrawable(resources.getDrawable(iconRes))
        when (currentPaymentMethod) {
            PaymentMethod.PAY_PAL -> {
                selectedOption = PaymentMethod.PAY_PAL
                binding.payPalFlowHolder.visibility = View.VISIBLE

                secondaryOption = PaymentMethod.REVOLUT

                // Shows the history again only when transactions already holds entries; an empty
                // or unloaded list keeps whatever visibility it had.
                if (transactions != null &&
                    transactions != null &&
                    transactions!!.isNotEmpty()
                ) {
                    binding.myTransactionsTextView.visibility = View.VISIBLE
                    binding.myTransactionsRecyclerView.visibility = View.VISIBLE
                }

                // Replaces the link listener that the REVOLUT branch installs, so tapping the
                // explanation does nothing once PayPal is selected again.
                binding.explanationView.setOnClickListener(NoOpClickListener)

                // Only an exact true selects email entry; false or a missing config keeps phone
                // entry.
                val shouldUseEmailForPayPal = UserSession.config?.shouldUseEmailForPayPal == true
                if (shouldUseEmailForPayPal) {
                    binding.explanationView.text = getString(R.string.paypal_email)
                    binding.emailEditText.inputType = InputType.TYPE_CLASS_TEXT

                    binding.emailEditText.hint = "paypal@email.com"
                } else {
                    binding.explanationView.text = getString(R.string.paypal)
                    binding.emailEditText.inputType = InputType.TYPE_CLASS_PHONE
                    binding.emailEditText.hint = "+359XXXXXXXXX"
                }

                // Falls back to 0.02 when config or the value is missing; submitWithdrawal uses
                // the same fallback, so the shown minimum and the enforced one match.
                val paypalMin = UserSession.config?.paypalMinCashout ?: 0.02
                val paypalText = getString(R.string.the_minimum_withdraw_amount_is_s)
                val paypalAmount = UserSession.user?.currency ?: ""
                binding.minimumWithdrawAmount.text = String.format(paypalText, paypalMin, paypalAmount)

                // Clears the field so a phone number typed for Revolut does not stay in the email
                // field.
                if (UserSession.config?.shouldUseEmailForPayPal == true) {
                    binding.emailEditText.setText("")
                }
            }

            PaymentMethod.REVOLUT -> {
                selectedOption = PaymentMethod.REVOLUT
                secondaryOption = PaymentMethod.PAY_PAL

                binding.explanationView.text = Html.fromHtml(getString(R.string.revolut))
                // Opens the configured referral link, or a fixed fallback when config has none.
                binding.explanationView.setOnClickListener {
                    val revolutLink = UserSession.config?.revolutReferralLink
                        ?: "https://referral.example/revolut"
                    UrlLauncher.openUrl(revolutLink, context)
                }
                binding.emailEditText.inputType = InputType.TYPE_CLASS_PHONE
                binding.emailEditText.hint = "+359XXXXXXXXX"
                // Clears an email that may have been typed for PayPal, since the field now takes a
                // phone number.
                if (UserSession.config?.shouldUseEmailForPayPal == true) {
                    binding.emailEditText.setText("")
                }
                val revolutMin = UserSession.config?.revolutMinCashout ?: 0.02
                val revolutText = getString(R.string.the_minimum_withdraw_amount_is_s)
                val revolutAmount = UserSession.user?.currency ?: ""
                binding.minimumWithdrawAmount.text = String.format(revolutText, revolutMin, revolutAmount)
            }

            else -> {}
        }

        // The secondary icon is prepared but hidden; the user reveals it through
        // transferOptionHolder.
        val secondaryIconRes = secondaryOption?.iconRes
        binding.transferSecondaryOptionImageView.setImageDrawable(secondaryIconRes?.let { resources.getDrawable(it) })
        binding.transferSecondaryOptionImageView.visibility = View.INVISIBLE
        isSecondaryShown = false
    }

    /**
     * Observes the view model's withdrawal list and, on each delivery, replaces transactions and
     * rebuilds the adapter.
     */
    private fun loadTransactions() {
        viewModel.withdrawListData()
            .observe(viewLifecycleOwner, createCallback({ withdrawList ->
                transactions = withdrawList as MutableList<RequestMoneyWithdrawEntity>
                setupTransactionList()
            }))
    }

    /**
     * Makes the history visible and sets a new horizontal adapter over transactions. When
     * transactions is null, the adapter is set to null and transactionAdapter keeps its old value.
     */
    private fun setupTransactionList() {
        binding.myTransactionsTextView.visibility = View.VISIBLE
        binding.myTransactionsRecyclerView.visibility = View.VISIBLE
        binding.myTransactionsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.myTransactionsRecyclerView.adapter = transactions?.let {
            transactionAdapter = TransactionAdapter(it, this)
            transactionAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userData = UserSession.user
        // Installed before the balance is written below, so the prefilled text also passes through
        // the watcher's clean-up.
        binding.amountEditText.addTextChangedListener(createAmountWatcher(binding.amountEditText))

        // Every new view starts on PayPal whatever was chosen before.
        selectedOption = PaymentMethod.PAY_PAL
        secondaryOption = PaymentMethod.REVOLUT
        currentPaymentMethod = PaymentMethod.PAY_PAL
        configurePaymentUI()
        // Toggles the secondary icon and keeps isSecondaryShown in step with its visibility.
        binding.transferOptionHolder.setOnClickListener {
            if (isSecondaryShown) {
                binding.transferSecondaryOptionImageView.visibility = View.INVISIBLE
            } else {
                binding.transferSecondaryOptionImageView.visibility = View.VISIBLE
            }
            isSecondaryShown = !isSecondaryShown
        }
        binding.transferPrimaryOptionImageView.setOnClickListener {
            if (selectedOption == currentPaymentMethod) {
                binding.transferSecondaryOptionImageView.visibility = View.INVISIBLE
            }
        }
        // When the built UI matches currentPaymentMethod, this switches to the other method and
        // rebuilds, which also hides the icon again.
        binding.transferSecondaryOptionImageView.setOnClickListener {
            if (selectedOption == currentPaymentMethod) {
                currentPaymentMethod = secondaryOption as PaymentMethod
                configurePaymentUI()
            } else {
                binding.transferSecondaryOptionImageView.visibility = View.INVISIBLE
            }
        }
        binding.currencyTextView.text = userData?.currency
        // Prefills the amount with the whole balance.
        binding.amountEditText.setText(userData?.userBalance)
        val currency = UserSession.user?.currency ?: ""

        // currentPaymentMethod was just set to PAY_PAL, so only the first branch runs here.
        when (currentPaymentMethod) {
            PaymentMethod.PAY_PAL -> {
                val paypalMin = UserSession.config?.paypalMinCashout ?: 0.02
                val paypalText = getString(R.string.the_minimum_withdraw_amount_is_s)
                binding.minimumWithdrawAmount.text = String.format(paypalText, paypalMin, currency)
            }
            PaymentMethod.REVOLUT -> {
                val revolutMin = UserSession.config?.revolutMinCashout ?: 0.02
                val revolutText = getString(R.string.the_minimum_withdraw_amount_is_s)
                binding.minimumWithdrawAmount.text = String.format(revolutText, revolutMin, currency)
            }
            else -> {}
        }

        // userData is captured at view creation, so the withdrawal is checked against the balance
        // from that moment.
        binding.withdrawButton.setOnClickListener {
            submitWithdrawal(userData?.userBalance, view)
        }

        loadTransactions()

        // Shows the personal-info explanation once, then stores the flag so later views skip it.
        if (!viewModel.personalInfoExists) {
            showDialog(
                getString(R.string.personal_info_explanation),
                getString(R.string.okay),
                false,
                cancelable = true
            )
            viewModel.savePersonalInfoExists(true)
        }
        // Each emission of the giveaways data reloads the withdrawal history.
        val userDataRepository = ViewModelProviders.of(
            this
        ).get(UserDataRepository::class.java)
        userDataRepository.getGiveaways().observe(viewLifecycleOwner, createCallback({
            loadTransactions()
        }))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): WithdrawFragmentBinding {
        return WithdrawFragmentBinding.inflate(inflater, container, false)
    }

    private fun createAmountWatcher(editText: EditText): TextWatcher {
        return AmountTextWatcher(editText)
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure: contact field, amount
     * format, exact 0.00, balance, then the method minimum. Only when all of them pass is a
     * confirmation dialog shown, and its confirm action sends the request.
     */
    private fun submitWithdrawal(
        balance: String?,
        rootView: View,
    ) {
        val amount = binding.amountEditText.text.toString()
        if (amount.endsWith(".")) {
            binding.amountEditText.setText(amount.substring(0, amount.length - 1))
        }
        val emailOrPhone = binding.emailEditText.text.toString()
        val trimmed = emailOrPhone.trim()
        // The email check runs only when the flag is exactly true, and the phone check otherwise.
        // When config is null, a PayPal entry is checked as a phone number.
        if (currentPaymentMethod == PaymentMethod.PAY_PAL && UserSession.config?.shouldUseEmailForPayPal == true && !isValidEmail(
                trimmed
            )
        ) {
            ViewAnimator.shakeView(binding.emailEditText)
            ViewAnimator.shakeView(binding.givvyTextView6)
            return
        }
        // && binds tighter than ||, so this reads as PayPal in phone mode with a bad number, or
        // Revolut with a bad number. A valid number must start with + and pass
        // isGlobalPhoneNumber.
        if (currentPaymentMethod == PaymentMethod.PAY_PAL && UserSession.config?.shouldUseEmailForPayPal != true &&
            (!trimmed.startsWith("+") || !PhoneNumberUtils.isGlobalPhoneNumber(trimmed)) ||
            currentPaymentMethod == PaymentMethod.REVOLUT && (!trimmed.startsWith("+") || !PhoneNumberUtils.isGlobalPhoneNumber(
                trimmed
            ))
        ) {
            ViewAnimator.shakeView(binding.emailEditText)
            ViewAnimator.shakeView(binding.givvyTextView6)
            Toast.makeText(
                context,
                getString(R.string.invalid_phone_number),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        // Blank input and any text that does not parse as a number only shake the amount views.
        if (amount.isBlank() || amount.toDoubleOrNull() == null) {
            ViewAnimator.shakeView(binding.amountEditText)
            ViewAnimator.shakeView(binding.currencyTextView)
        } else if (amount == "0.00") {
            showDialog(
                getString(R.string.wrong_amount),
                getString(R.string.Back),
                cancelable = false,
                onConfirm = WrongAmountAction,
                icon = context?.resources?.getDrawable(R.drawable.ic_big_x)
            )
        } else if (amount.toDouble() > (balance?.toDouble() ?: 0.0)) {
            // A null balance counts as 0.0, so any positive amount is refused here.
            showDialog(
                getString(R.string.not_enough_money),
                getString(R.string.Back),
                cancelable = false,
                onConfirm = NotEnoughMoneyAction,
                icon = context?.resources?.getDrawable(R.drawable.ic_big_x)
            )
        } else if (currentPaymentMethod == PaymentMethod.PAY_PAL && amount.toDouble() < (UserSession.config?.paypalMinCashout
                ?: 0.02)
        ) {
            // Reached for PayPal only when the amount is within the balance but below the PayPal
            // minimum.
            showDialog(
                java.lang.String.format(
                    getString(R.string.not_enough_money_paypal),
                    UserSession.config?.paypalMinCashout ?: 0.02
                ),
                getString(R.string.Back),
                cancelable = false,
                onConfirm = PayPalMinimumAction,
                icon = context?.resources?.getDrawable(R.drawable.ic_big_x)
            )
        } else if (currentPaymentMethod != PaymentMethod.PAY_PAL && amount.toDouble() < (UserSession.config?.revolutMinCashout
                ?: 0.02)
        ) {
            // Any method other than PAY_PAL is held to the Revolut minimum.
            showDialog(
                java.lang.String.format(
                    getString(R.string.not_enough_money_revolut),
                    UserSession.config?.revolutMinCashout ?: 0.02
                ),
                getString(R.string.Back),
                cancelable = false,
                onConfirm = RevolutMinimumAction,
                icon = context?.resources?.getDrawable(R.drawable.ic_big_x)
            )
        } else {
            // Converts the text to whole cents by removing the dot and scaling by the number of
            // fraction digits. Example: 12.3 becomes 123 with precision 1, giving 1230; 12.34
            // becomes 1234 × 1; 12 becomes 12 × 100 = 1200.
            val numericAmount = StringBuilder(amount)
            val precision = removeDecimalPoint(numericAmount)
            val amountInCents: Int
            // More than two fraction digits give 0 cents.
            amountInCents = when (precision) {
                0 -> (numericAmount.toString().toDouble() * 100).toInt()
                1 -> (numericAmount.toString().toDouble() * 10).toInt()
                2 -> (numericAmount.toString().toDouble() * 1).toInt()
                else -> 0
            }
            rootView.hideKeyboard()
            val message =
                java.lang.String.format(
                    resources.getString(R.string.finalized_withdraw),
                    UserSession.user?.currency,
                    amount, trimmed
                )

            // Email-mode PayPal uses the email wording; every other case uses the message built
            // above. Both formats take the currency, the amount and the contact.
            val messageFinal =
                if (currentPaymentMethod == PaymentMethod.PAY_PAL && UserSession.config?.shouldUseEmailForPayPal == true) {
                    java.lang.String.format(
                        resources.getString(R.string.finalized_withdraw_email),
                        UserSession.user?.currency ?: null,
                        amount, trimmed
                    )
                } else {
                    message
                }
            showDialog(
                messageFinal,
                getString(R.string.Yes),
                true,
                cancelable = false,
                onConfirm = {
                    if (currentPaymentMethod == PaymentMethod.REVOLUT) {
                        // The contact goes into a different argument slot for each method: the
                        // first for a PayPal email, the second for a PayPal phone number and the
                        // third for Revolut, with the other slots left empty.
                        viewModel.savePaymentDetails("", "", trimmed, amountInCents)
                            .observe(
                                viewLifecycleOwner,
                                createCallback({ withdrawListItem -> this.onWithdrawSucceeded(withdrawListItem) }))
                    } else {
                        if (UserSession.config?.shouldUseEmailForPayPal == true) {
                            viewModel.savePaymentDetails(trimmed, "", "", amountInCents).observe(
                                viewLifecycleOwner,
                                createCallback({ withdrawListItem -> this.onWithdrawSucceeded(withdrawListItem) }))
                        } else {
                            viewModel.savePaymentDetails(
                                "",
                                trimmed,
                                "",
                                amountInCents
                            )
                                .observe(
                                    viewLifecycleOwner,
                                    createCallback({ withdrawListItem ->
                                        this.onWithdrawSucceeded(
                                            withdrawListItem
                                        )
                                    }))
                        }
                    }
                }
            )
        }
    }

    /**
     * Adds the new withdrawal to the history, building the list when none is loaded yet and
     * otherwise handing it to the existing adapter. Confirming the success dialog may then open
     * the rating dialog, but only while the fragment is still added.
     */
    private fun onWithdrawSucceeded(uz: WithdrawListItem) {

        val vz: RequestMoneyWithdrawEntity = uz.withdrawData
        if (transactions == null) {
            transactions = ArrayList<RequestMoneyWithdrawEntity>()

            transactions?.add(0, vz)
            setupTransactionList()
        } else {
            // If transactions is non-null but no adapter was built, this call does nothing.
            transactionAdapter?.addTransaction(vz)
        }
        showDialog(
            getString(R.string.successful_withdraw),
            getString(R.string.great),
            cancelable = false,
            onConfirm = {
                if (isAdded &&
                    FeedbackRepository.shouldShowFeedback()
                ) {
                    RewardPrompts.showRatingDialog(parentFragmentManager)
                }
            },
            icon = context?.resources?.getDrawable(R.drawable.ic_big_check)
        )
    }

    // Removes the decimal point and returns how many digits followed it.
    fun removeDecimalPoint(amount: StringBuilder): Int {
        // Mutates the builder in place. Example: 5.25 has its dot at index 1; after deletion, 525
        // has length 3, so 3 − 1 = 2 digits followed the dot.
        val indexOfDot = amount.indexOf('.')
        if (indexOfDot == -1) {
            return 0
        }
        amount.deleteCharAt(indexOfDot)
        return amount.length - indexOfDot
    }

    /**
     * Stores the tapped withdrawal in the view model before navigating to the details screen.
     */
    override fun onEvent(requestMoneyWithdrawEntity: RequestMoneyWithdrawEntity) {
        viewModel.setSelectedPayment(requestMoneyWithdrawEntity)
        this.navigator?.showTransactionDetails(R.id.fragmentHolderLayout, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): WithdrawFragment {
            return WithdrawFragment()
        }
    }

    /**
     * The error dialogs use this and the three objects below as confirm actions, and each one does
     * nothing when invoked.
     */
    private object PayPalMinimumAction : () -> Unit {
        override fun invoke() {

        }
    }

    private object RevolutMinimumAction : () -> Unit {
        override fun invoke() {

        }
    }

    private object NotEnoughMoneyAction : () -> Unit {
        override fun invoke() {

        }
    }

    private object WrongAmountAction : () -> Unit {
        override fun invoke() {

        }
    }

    /**
     * Used to remove the Revolut link behaviour from the explanation view.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) { }
    }

    /**
     * Cleans the amount as the user types. Each fix calls setText, which fires this watcher again,
     * so fixes repeat until the text passes every rule.
     */
    private class AmountTextWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (charSequence == null) {
                return
            }
            // A leading 00 loses one zero, so 005 becomes 05.
            if (charSequence.startsWith("00")) {
                editText.setText(charSequence.removeRange(0, 1))
                return
            }
            val dotIndex = charSequence.indexOf(".")
            // More than two digits after the decimal point
            if (dotIndex != -1 && dotIndex < charSequence.length - 3) {
                editText.setText(charSequence.removeRange(charSequence.length - 2, charSequence.length - 1))
                return
            }
            // Removes a leading zero in front of a multi-digit integer part, so 01.5 becomes 1.5;
            // 0.5 stays as it is because its dot is at index 1.
            if (dotIndex != -1 && dotIndex > 1 && charSequence.startsWith("0")) {
                editText.setText(charSequence.removeRange(0, 1))
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
}
