/*
 * Shows a message's date, subject, sender and To, CC and BCC recipients in a dialog sized to the
 * screen width. newInstance puts the message, view resources and current user in the arguments
 * bundle, and onCreate reads them back. It sets the EmailDetailFragment reference directly as a
 * field, not through the bundle. The label texts, empty-value texts and theme styles all come from
 * that fragment and are skipped while it is null. Lifecycle order matters: onCreate reads the
 * arguments, onCreateView inflates and themes the layout, onViewCreated fills labels and data, and
 * onResume sizes the window.
 */
package com.melralor.email.templates.detail.ui

import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.getDateToString
import com.melralor.email.databinding.MessageDetailInfoDialogBinding
import com.melralor.email.module.data.Message

class EmailDetailInfoDialog : MooDialoFragment() {

    private var message: Message? = null
    private var viewResources: MooViewResources? = null
    private var _binding: MessageDetailInfoDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding, so every method
     * that uses it must run after inflation.
     */
    private val binding get() = _binding!!
    private var currentUser: String? = null
    private var emailDetailFragment: EmailDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null for a missing or mismatched entry, and displayData then fills
        // nothing.
        this.message = arguments?.getSerializable("messageDetail") as? Message
        this.viewResources = arguments?.getSerializable("viewResources") as? MooViewResources
        this.currentUser = arguments?.getString("currentUser")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MessageDetailInfoDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        // Called only after the binding exists, because applyTheme styles the views through it.
        applyTheme()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewResources?.let {
            val cancel = it.getImage("close")
            binding.cancelButton.setImage(cancel)
        }

        // Label texts come from the detail fragment, not from viewResources, so these labels stay
        // empty when that reference is null.
        binding.senderLbl.text = emailDetailFragment?.getString("senderTitle")
        binding.recipientsLbl.text = emailDetailFragment?.getString("recipientsTitle")
        binding.ccLbl.text = emailDetailFragment?.getString("ccTitle")
        binding.ccoLbl.text = emailDetailFragment?.getString("ccoTitle")
        binding.emailDateTimeLbl.text = emailDetailFragment?.getString("datetime")

        this.displayData()

        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set the dialog size to 90% of the screen width
        val metrics = resources.displayMetrics
        // For example, a 1080 px wide screen gives 972 px. Only the width is fixed; the height
        // follows the content.
        val width = (metrics.widthPixels * 0.9).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent window background means only the inflated layout draws behind its content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(width, height)
    }

    private fun displayData() {
        message?.let {
            val receivedDateTime = it.receivedDateTime
            // When there is no received time, emailDateTime keeps whatever text the layout gives
            // it.
            if (receivedDateTime != null) {
                val timeFormat = "HH:mm"
                val dateFormat = "dd/MM/yyyy"
                val time = getDateToString(receivedDateTime, timeFormat)
                val date: String
                // A message from today shows only "HH:mm" plus the hrs text. An older one shows
                // "dd/MM/yyyy - HH:mm" plus the hrs text.
                if (DateUtils.isToday(receivedDateTime.time)) {
                    date = "$time ${viewResources?.getString("hrs")}"
                } else {
                    date = "${getDateToString(receivedDateTime, dateFormat)} - $time ${viewResources?.getString("hrs")}"
                }

                binding.emailDateTime.text = date
            }

            val subject = it.subject
            // A null or empty subject shows the emptySubject text from the detail fragment
            // instead.
            if (subject != null && subject.isNotEmpty()) {
                binding.emailSubject.text = subject
            } else {
                binding.emailSubject.text =
                    emailDetailFragment?.getString("emptySubject")
            }

            // A non-null name is used even if it is empty. The address is used only when the name
            // is null, and an empty string when both are null or from is null.
            val sender =
                (if (it.from?.name != null) it.from?.name else it.from?.address) ?: ""
            binding.senderName.text = sender

            val toRecipients = it.toRecipients
            // A null or empty list leaves recipientsName untouched. Several recipients are joined
            // with a bare comma, each by name or else address, e.g. "N1,addr2". A single recipient
            // shows its name or else address, or the emptyRecipients text when both are null.
            if (toRecipients != null && toRecipients.isNotEmpty()) {
                if (toRecipients.size > 1) {
                    binding.recipientsName.text = TextUtils.join(",", toRecipients.map { recipient ->
                        recipient.name ?: recipient.address
                    })
                } else {
                    binding.recipientsName.text =
                        toRecipients.firstOrNull()?.let { recipient -> recipient.name ?: recipient.address } ?: (emailDetailFragment?.getString("emptyRecipients"))
                }
            }
            // The CC label and value are shown only for a non-empty list. Names, or else
            // addresses, are joined with a bare comma, as for the To list.
            if (it.ccRecipients?.isNotEmpty() == true) { //Mostrar
                binding.ccLbl.visibility = View.VISIBLE
                binding.ccName.visibility = View.VISIBLE
                val ccRecipients = it.ccRecipients
                binding.ccName.text = TextUtils.join(",", ccRecipients?.map { recipient ->
                    recipient.name ?: recipient.address
                })
            } else { //Ocultar
                binding.ccLbl.visibility = View.GONE
                binding.ccName.visibility = View.GONE
            }
            // BCC is shown only when the current user is the sender. A null currentUser
            // matches no sender.
            if (currentUser != null && (currentUser == it.from?.name || currentUser == it.from?.address)) {
                // Sender match alone is not enough: the BCC rows also need a non-empty list.
                if (it.bccRecipients?.isNotEmpty() == true) {
//                    Mostrar
                    binding.ccoLbl.visibility = View.VISIBLE
                    binding.ccoName.visibility = View.VISIBLE
                    val bccRecipients = it.bccRecipients
                    binding.ccoName.text = TextUtils.join(",", bccRecipients?.map { recipient ->
                        recipient.name ?: recipient.address
                    })
                    // Returns early so that the hide steps below do not undo the visibility just
                    // set.
                    return
                }
            }
            // Reached when the user is not the sender or the BCC list is null or empty, so the BCC
            // rows stay hidden.
            binding.ccoLbl.visibility = View.GONE
            binding.ccoName.visibility = View.GONE

        }
    }

    private fun applyTheme() {
        // Each style is looked up on its own. A missing theme or style key leaves those views with
        // their layout defaults.
        this.emailDetailFragment?.theme?.getStyle("detailInfoBg")?.backgroundColor?.let { binding.cardView.setCardBackgroundColor(it) }
        this.emailDetailFragment?.theme?.getStyle("detailInfoSubject")?.let {
            binding.emailSubject.setStyle(it)
        }
        this.emailDetailFragment?.theme?.getStyle("detailInfoSeparator")?.let {
            binding.separator.setStyle(it)
        }
        this.emailDetailFragment?.theme?.getStyle("detailInfoDate")?.let {
            binding.emailDateTime.setStyle(it)
        }
        // One label style is shared by all five field titles, and the text style below by all four
        // value views.
        this.emailDetailFragment?.theme?.getStyle("detailInfoLabel")?.let {
            binding.emailDateTimeLbl.setStyle(it)
            binding.senderLbl.setStyle(it)
            binding.recipientsLbl.setStyle(it)
            binding.ccLbl.setStyle(it)
            binding.ccoLbl.setStyle(it)
        }
        this.emailDetailFragment?.theme?.getStyle("detailInfoText")?.let {
            binding.senderName.setStyle(it)
            binding.recipientsName.setStyle(it)
            binding.ccName.setStyle(it)
            binding.ccoName.setStyle(it)
        }
    }


    companion object {

        /**
         * The message and resources go in through putSerializable, so they must be Serializable. A
         * null currentUser is stored as null, which hides BCC in displayData.
         */
        fun newInstance(
            message: Message,
            resources: MooViewResources,
            emailDetailFragment: EmailDetailFragment,
            currentUser: String?,

            ): EmailDetailInfoDialog {

            val fragment = EmailDetailInfoDialog()

            val bundle = Bundle()
            bundle.putSerializable("messageDetail", message)
            bundle.putSerializable("viewResources", resources)
            bundle.putString("currentUser", currentUser)

            fragment.arguments = bundle
            // Kept only on this returned instance, because it is not part of the bundle.
            fragment.emailDetailFragment = emailDetailFragment

            return fragment
        }
    }

}
