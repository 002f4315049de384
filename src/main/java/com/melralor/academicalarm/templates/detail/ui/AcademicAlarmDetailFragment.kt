/*
 * Shows the details of one academic alarm record passed in the fragment arguments: contact and
 * campus fields, comment and item lists, a seek bar set to the rounded risk value and a risk label
 * placed beside its thumb. Comments are sent through the activity-scoped view model, and its two
 * observers report the outcome. A progress dialog blocks the screen from submit until the result
 * or an error arrives. On status "OK" a confirmation dialog opens, and its continue button calls
 * back into this fragment to navigate to the list. The text watcher and the theme code both switch
 * the submit button's style and enabled state, and the last step of theming disables it until text
 * is typed.
 */
package com.melralor.academicalarm.templates.detail.ui

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melralor.academicalarm.databinding.AcademicalarmFragmentDetailBinding
import com.melralor.academicalarm.module.data.AcademicData
import com.melralor.academicalarm.module.ui.AcademicAlarmViewModel
import com.melralor.academicalarm.templates.CommentToTemplateContract
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.utils.showAsToast

class AcademicAlarmDetailFragment : MooFragment(), CreateOrDiscardDialogCommunication {
    private var adapter: AcademicAlarmCommentAdapter? = null
    /**
     * Read from the "academicData" argument in onViewCreated and later force-unwrapped, so the
     * fragment cannot open without that argument.
     */
    private var academicData: AcademicData? = null
    /**
     * Created in onViewCreated, shown when a comment is submitted and dismissed by whichever of
     * the two observers fires.
     */
    private var blockerScreen: MooProgressDialog? = null
    private lateinit var binding: AcademicalarmFragmentDetailBinding
    private lateinit var academicAlarmViewModel: AcademicAlarmViewModel
    /**
     * Kept so an earlier dialog can be dismissed before a new one is shown.
     */
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AcademicalarmFragmentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blockerScreen = MooProgressDialog(requireContext())
        // Scoped to the activity, so this instance and its live data are shared with other
        // fragments of the same activity.
        academicAlarmViewModel = ViewModelProviders.of(requireActivity()).get(AcademicAlarmViewModel::class.java)
        arguments?.let { args ->
            academicData = args.getSerializable("academicData") as AcademicData

        }
        academicData?.let { academic ->
            val adapter = AcademicAlarmCommentAdapter(academic.commentList, this)
            binding.rvComment.adapter=adapter
            val itemAdapter = AcademicAlarmItemAdapter(academic.itemList, this)
            binding.rvItemList.adapter=itemAdapter
            // Bound to the view lifecycle, so the observer is removed when this view is destroyed.
            // On success or failure the blocker is dismissed.
            academicAlarmViewModel.observeAcademicAlarmComment().observe(viewLifecycleOwner, Observer {
                if (it.status == "OK"){
                    showCreateOrDiscardDialog(getString("dialogConfirmation"), getString(
                        "ok"), "decisionPopupDefaultBtn",false)
                }else{
                    it.message.showAsToast()
                }
                blockerScreen?.dismissDialog()
            })
            academicAlarmViewModel.observeCommentError().observe(viewLifecycleOwner, Observer {
                it.message.showAsToast()
                blockerScreen?.dismissDialog()

            })
            // isNullOrEmpty treats a null list like an empty one, so the comment header and
            // separator are hidden in both cases.
            if (academic.commentList.isNullOrEmpty()){
                binding.commentLabel.visibility=View.GONE
                binding.seperator.visibility=View.GONE
            }
            binding.usernameTxt.text = academic.personalInformation.name
            binding.userIdTxt.text = academic.personalInformation.userId
            binding.mobileTxt.text = academic.personalInformation.mobilePhone
            binding.emailTxt.text = academic.personalInformation.email
            binding.campusTxt.text = academic.academicInformation.campusName
            binding.alarmRiskDisplay.text = academic.alarmRiskDisplay

            binding.userIdIcon.setImage(getImage("userid"))
            binding.mobileIcon.setImage(getImage("contact"))
            binding.emailIcon.setImage(getImage("mail"))
            binding.campusIcon.setImage(getImage("campusgray"))
            binding.alarmRiskDisplay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, getImage("line_icon"))
            binding.commentLabel.text =  getString("commentLabel")
            binding.commentEdtLabel.text =  getString("commentEdtLabel")
            binding.btnSubmit.text = getString("createComment")
            binding.btnSubmit.setOnClickListener {
                // Trimming makes input such as three spaces count as blank, so the tap sends
                // nothing and shows no blocker.
                val message = binding.noteEdt.text?.trim().toString()
                if (!message.isBlank()){
                   academicAlarmViewModel.setAcademicAlarmComment(academic.personalInformation.userId,
                       academic.academicInformation.careerId, message, "detail",true)
                    blockerScreen?.show("")
                }
            }
        }
        // Everything below relies on academicData being set and fails here if it is not.
        val alarm = academicData!!
        // Rounds to the nearest whole number, for example 42.6 becomes 43 and 17.4 becomes 17.
        val alarmRisk = Math.round(alarm.alarmRisk.toFloat())
        binding.SeekBarId.progress =alarmRisk

        // Position the risk label next to the seek bar thumb
        view.setOnClickListener {
            // Picks an x offset from the thumb's left edge by risk band. For example, a risk of 25
            // places the label at left + 65 and a risk of 80 at left + 90. A value below 0 or
            // above 100 matches no branch and leaves x unchanged.
            val left: Int = binding.SeekBarId.getThumb().getBounds().left
            if(alarmRisk >= 0 && alarmRisk <= 17){
                binding.alarmRiskDisplay.x = (left + 80).toFloat()
            }else if (alarmRisk >= 18 && alarmRisk <= 35){
                binding.alarmRiskDisplay.x = (left + 65).toFloat()
            }else if (alarmRisk >= 36 && alarmRisk <= 70){
                binding.alarmRiskDisplay.x = (left + 80).toFloat()
            }else if (alarmRisk >= 71 && alarmRisk < 100){
                binding.alarmRiskDisplay.x = (left + 90).toFloat()
            }else if (alarmRisk == 100){
                binding.alarmRiskDisplay.x = (left + 80).toFloat()
            }
            binding.alarmRiskDisplay.text = academicData!!.alarmRiskDisplay
        }

        // Runs the placement at once. Before the first layout pass the thumb bounds may not yet
        // match the progress, so the same placement is repeated 10 ms later on this thread's
        // looper.
        view.callOnClick()
        Handler().postDelayed({
            val left: Int = binding.SeekBarId.getThumb().getBounds().left
            if(alarmRisk >= 0 && alarmRisk <= 17){
                binding.alarmRiskDisplay.x = (left + 80).toFloat()
            }else if (alarmRisk >= 18 && alarmRisk <= 35){
                binding.alarmRiskDisplay.x = (left + 65).toFloat()
            }else if (alarmRisk >= 36 && alarmRisk <= 70){
                binding.alarmRiskDisplay.x = (left + 80).toFloat()
            }else if (alarmRisk >= 71 && alarmRisk < 100){
                binding.alarmRiskDisplay.x = (left + 90).toFloat()
            }else if (alarmRisk == 100){
                binding.alarmRiskDisplay.x = (left + 80).toFloat()
            }
            binding.alarmRiskDisplay.text = academicData!!.alarmRiskDisplay
        },10L)

        // Any character, even a space, enables the button. The submit handler still rejects blank
        // text.
        binding.noteEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.toString().length > 0) {
                    messageEnable()
                } else {
                    messageDisable()
                }
            }
        })
        // Runs last. It ends with messageDisable, so the submit button starts disabled.
        applytheme()
    }

    /**
     * Dismisses any dialog still held before creating a new one, so at most one is tracked. Passes
     * this fragment as the callback for the continue and discard buttons.
     */
    private fun showCreateOrDiscardDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean
    ) {
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null

        createOrDiscardDialog = CreateOrDiscardDialogFragment(theme, dialogTitle, continueBtnTitle, getString(
            "ok"), continueBtnThemeKey, isDiscardBtnEnabled, this, true)

        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Each style is applied only if the theme defines that key. For the background-only keys, only
     * the style's backgroundColor is used, and only if it is set.
     */
    private fun applytheme() {
        theme.getStyle("username")
            ?.let { binding.usernameTxt.setStyle(it) }
        theme.getStyle("userinfoBg")?.let {
            it.backgroundColor?.let { color ->
                binding.userDetailLayout.setBackgroundColor(color) }
        }
        theme.getStyle("userValues")?.let {
            binding.userIdTxt.setStyle(it)
            binding.mobileTxt.setStyle(it)
            binding.emailTxt.setStyle(it)
            binding.campusTxt.setStyle(it)
        }
        theme.getStyle("chartBg")?.let {
            it.backgroundColor?.let { color ->
                binding.cardView.setBackgroundColor(color) }
        }
        theme.getStyle("alarmRiskDisplay")?.let {
            binding.alarmRiskDisplay.setStyle(it)
        }
        theme.getStyle("green")?.let {
            binding.statusColor1.setStyle(it)
        }
        theme.getStyle("yellow")?.let {
            binding.statusColor2.setStyle(it)
        }
        theme.getStyle("red")?.let {
            binding.statusColor3.setStyle(it)
        }
        theme.getStyle("commentLabel")?.let {
            binding.commentLabel.setStyle(it)
        }
        theme.getStyle("seperator")?.let {
            binding.seperator.setStyle(it)
        }
        theme.getStyle("commentHolder")?.let {
            it.backgroundColor?.let { color ->
                binding.commentHolder.setBackgroundColor(color)
            }
        }
        theme.getStyle("commentEdtLabel")?.let {
            binding.commentEdtLabel.setStyle(it)
        }
        theme.getStyle("noteEdt")?.let {
            binding.noteEdt.setStyle(it)
        }
        messageDisable()
    }

    /**
     * Enables the button even when the theme has no "sendCommentButton" style, in which case the
     * current look is kept.
     */
    private fun messageEnable() {
        val theme = theme
        val buttonStyle: MooStyle? =
            theme.getStyle("sendCommentButton")
        if (buttonStyle != null) {
            binding.btnSubmit.setStyle(buttonStyle)
        }
        binding.btnSubmit.isEnabled = true
    }

    /**
     * Disables the button whether or not the "sendCommentButtonDisable" style exists.
     */
    private fun messageDisable() {
        val theme = theme
        val buttonStyle: MooStyle? =
            theme.getStyle("sendCommentButtonDisable")
        if (buttonStyle != null) {
            binding.btnSubmit.setStyle(buttonStyle)
        }
        binding.btnSubmit.isEnabled = false
    }
    /**
     * Throws ClassCastException if the template controller does not implement
     * CommentToTemplateContract.
     */
    override fun onClickContinue() {
        (templateController as CommentToTemplateContract).gotoList(true)
    }

    /**
     * Runs on every resume, so the subtitle header menu is removed again each time the screen
     * returns.
     */
    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
    }

    override fun onClickDiscard() {
    }
}
