/*
 * Drives the screen where a user files a service request for a machine. onViewCreated reads the
 * "TYPE", "PAGETYPE" and "MODLE" arguments into a MachineIssueInfo. It then sets up either manual
 * entry, with a room picker and a typed machine number, or read-only prefilled fields, and picks
 * the issue-type list. Submit checks the network, lets validateForm write the typed values into
 * machineIssueInfo, and keeps a commitReq analytics snapshot. It then hands the info to
 * ServiceRequestHelper together with two events, whose observers log the outcome and show a
 * dialog. binding must exist before onViewCreated, and commitReq must be set before sending so the
 * observers can complete it.
 */
package com.evvolin.torvitro.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.gms.common.util.ArrayUtils
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.RefundActivity
import com.evvolin.torvitro.activity.RefundActivityV8
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.bus.SingleLiveEvent
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.FragmentIssueInfov8Binding
import com.evvolin.torvitro.dialog.ResultTipDialog
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.ga.model.BaseDefaultReq
import com.evvolin.torvitro.ga.model.ServiceRequestCommitReq
import com.evvolin.torvitro.helpers.ServiceRequestHelper
import com.evvolin.torvitro.models.ErrorData
import com.evvolin.torvitro.models.MachineIssueInfo
import com.evvolin.torvitro.responseModels.LocationResponse
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.CommmonPopWindow
import com.evvolin.torvitro.utils.Utils
import com.evvolin.torvitro.utils.VersionUtil

class IssueInfoFragment : Fragment() {
    /**
     * Filled from the "MODLE" argument in onViewCreated; the many non-null assertions below rely
     * on it having been set there before any submit or picker use.
     */
    var machineIssueInfo: MachineIssueInfo? = null
    /**
     * Labels offered by the issue-type picker; stays null when no list applies, and then the
     * picker does nothing and no default issue type is written.
     */
    var machineProblems: Array<String>? = null
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentIssueInfov8Binding
    /**
     * Rooms offered in manual mode; the picker's position indexes into this list.
     */
    var roomList: List<LocationResponse.Room>? = null
    /**
     * Last picked positions (starting at 0), passed back to each picker so it reopens on the
     * previous choice.
     */
    var roomIndex = 0
    var typeIndex = 0
    /**
     * Analytics record of the latest submit; the event observers add the error or result to it,
     * and each submit replaces it.
     */
    private var commitReq: ServiceRequestCommitReq? = null
    fun onRefundClick(view: View?) {
        if (!checkNetwork()) {
            return
        }
        logRefundClick()
        // The refund screen class depends on whether the phase-2 UI is supported; the "service"
        // extra is always true from here.
        val intent =
            Intent(activity, if (VersionUtil.isSupportNewUIPhase2()) RefundActivityV8::class.java else RefundActivity::class.java)
        intent.putExtra("service", true)
        startActivity(intent)
    }

    /**
     * Order matters: the network check comes first, then validateForm, which writes labelId and
     * description into machineIssueInfo. Only after that are the fields copied into the request
     * snapshot.
     */
    fun onSubmitClick(view: View?) {
        if (!checkNetwork()) {
            return
        }
        if (!validateForm()) {
            return
        }
        val req = ServiceRequestCommitReq()
        req.beginTime = System.currentTimeMillis()
        req.roomId = machineIssueInfo!!.roomId
        req.machineNumber = machineIssueInfo!!.labelId
        req.sn = machineIssueInfo!!.sNo
        req.issueTypes = machineIssueInfo!!.issueType
        commitReq = req
        // Turns the progress indicator on over the bus; the error observer turns it off again.
        LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).setValue(true)
        // The result comes back later through errorEvent or successEvent, handled in
        // observeEvents.
        serviceRequestHelper.sendProblem(machineIssueInfo!!, errorEvent, successEvent)
    }

    private fun observeEvents() {
        // Observers are tied to this fragment's lifecycle; registered once at the end of
        // onViewCreated.
        errorEvent.observe(this) { errorDate ->
            val req = commitReq
            // commitReq is null if an event arrives without a prior submit; then only the UI is
            // updated.
            if (req != null) {
                req.errorCode = errorDate.errorCode.toString()
                req.errorMessage = errorDate.errorMsg
                logCommitEvent(req, false)
            }
            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).setValue(false)
            // Shows the server's errorMsg with a single OK button.
            TipDialog.onShow(this, requireContext(), 2, errorDate.errorMsg
                    , null, null, null, resources.getString(R.string.dialog_ok))
        }
        successEvent.observe(this) {
            val req = commitReq
            if (req != null) {
                logCommitEvent(req, true)
            }
            // StartTypeResetAction is handed to the success dialog; invoking it posts
            // START_TYPE_PAGE_SERVICE on the bus.
            ResultTipDialog.onShow(requireContext(), R.mipmap.icon_success
                    , getString(R.string.request_submitted), getString(R.string.request_submitted_tip), StartTypeResetAction)
        }
    }

    /**
     * Checks run in order, and the first failure shows its dialog and returns false. labelId and
     * description are written into machineIssueInfo only on the paths that reach those steps.
     */
    private fun validateForm(): Boolean {
        if (TextUtils.isEmpty(binding.roomInput.text)) {
            TipDialog.onShow(this, requireContext(), 2
                    , getString(R.string.incomplete_form), getString(R.string.room_empty_tip)
                    , null, null, resources.getString(R.string.dialog_ok))
            return false
        }
        if (TextUtils.isEmpty(binding.machineInput.text)) {
            TipDialog.onShow(this, requireContext(), 2
                    , getString(R.string.incomplete_form), getString(R.string.machine_empty_tip)
                    , null, null, resources.getString(R.string.dialog_ok))
            return false
        }
        // Manually entered machine numbers must lie within 1..255
        if (binding.machineInput.viewType == 1 && (binding.machineInput.text.toString().toInt() > 255 || binding.machineInput.text.toString().toInt() < 1)) {
            TipDialog.onShow(this, requireContext(), 2
                    , getString(R.string.machine_num_error), null
                    , null, null, resources.getString(R.string.dialog_ok))
            return false
        }
        // Manual mode (viewType 1, set in onViewCreated) takes the typed number as labelId;
        // prefilled mode keeps the labelId from the arguments.
        if (binding.machineInput.viewType == 1) {
            machineIssueInfo!!.labelId = binding.machineInput.text.toString()
        }
        // The description needs at least 10 characters: "broken" (6) is rejected, "won't spin"
        // (10) is accepted and stored.
        if (!TextUtils.isEmpty(binding.descriptionInput.text) && binding.descriptionInput.text.length >= 10) {
            machineIssueInfo!!.description = binding.descriptionInput.text.toString()
            return true
        }
        TipDialog.onShow(this, requireContext(), 2
                , getString(R.string.incomplete_form), getString(R.string.description_less_tip)
                , null, null, resources.getString(R.string.dialog_ok))
        return false
    }

    private fun checkNetwork(): Boolean {
        // When offline, shows a dialog and returns false so callers stop before any request or
        // navigation.
        return if (!Utils.isNetworkAvailable(requireContext())) {
            TipDialog.onShow(this, requireContext(), 1, getString(R.string.err_title_server_new)
                    , getString(R.string.err_refill_msg), resources.getString(R.string.dialog_ok), null, null, null)
            false
        } else {
            true
        }
    }

    /**
     * Created on first use, which is the first submit.
     */
    private val serviceRequestHelper: ServiceRequestHelper by lazy { ServiceRequestHelper() }

    /**
     * Both events are handed to the helper on each submit and observed in observeEvents.
     */
    private val errorEvent = SingleLiveEvent<ErrorData>()
    private val successEvent = SingleLiveEvent<String>()
    /**
     * Comes from the "TYPE" argument, defaulting to "MANUAL" also when the key is absent; any
     * other value selects the prefilled layout.
     */
    private var requestType = "MANUAL"
    private var pageType: String? = null
    private fun setupListeners() {
        // The refund row stays visible only if refunds are not hidden, the app is not campus or
        // Lavaya, the wallet is Prirozo and USER_LEVEL is "0". These branches only ever set GONE,
        // so an INVISIBLE set earlier in onViewCreated is kept.
        if ("1" == AppConfig.HIDE_REFUND
                || AppConfig.APP_IS_CAMPUS
                || AppDict.isLavaya()) {
            binding.rsTorefundLine.visibility = View.GONE
        } else {
            if (!Utils.isPrirozoWallet()) {
                binding.rsTorefundLine.visibility = View.GONE
            } else {
                if ("0" != AppConfig.USER_LEVEL) {
                    binding.rsTorefundLine.visibility = View.GONE
                }
            }
        }
        binding.rsTorefund.setOnClickListener { view: View -> onRefundClick(view) }
        binding.descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against 1000, e.g. 12 characters gives "(12/1000)";
                // nothing here enforces the 1000.
                binding.lengthTip.text = "(" + binding.descriptionInput.text.length + "/" + 1000 + ")"
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.submit.setOnClickListener { view: View -> onSubmitClick(view) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIssueInfov8Binding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Closes any open tip dialog when the screen leaves the foreground.
        TipDialog.dismiss()

        // 收起键盘
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus may be null, in which case a null token is passed.
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            requestType = bundle.getString("TYPE", "MANUAL")
            pageType = bundle.getString("PAGETYPE")
            // A page type other than "SERVICE_QREUEST" hides the refund row but keeps its space.
            if (pageType != null
                    && pageType != "SERVICE_QREUEST") {
                binding.rsTorefundLine.visibility = View.INVISIBLE
            }
            if ("MANUAL" == requestType) {
                // Manual mode; the cast fails if "MODLE" is missing.
                machineIssueInfo = bundle.getSerializable("MODLE") as MachineIssueInfo
                roomList = machineIssueInfo!!.roomList
                // With rooms, the room field becomes a picker; with none it is read-only and shows
                // the no-room text.
                if (roomList != null && roomList!!.isNotEmpty()) {
                    binding.roomInput.setViewType(0)
                            .setOnClickListener {
                                // 收起键盘
                                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                                roomList?.apply {
                                    CommmonPopWindow.selectSimpleList(requireContext(), binding.roomInput, roomIndex,
                                            this.map { "${it.roomIdTrue ?: it.roomId}-${it.roomName}" },
                                            object : CommmonPopWindow.OnSelectListener {
                                                @SuppressLint("SetTextI18n")
                                                override fun onSelect(position: Int, text: String?) {
                                                    roomIndex = position
                                                    binding.roomInput.text = "${this@apply[position].roomIdTrue
                                                            ?: this@apply[position].roomId}-${text}"
                                                    // The selection stores roomName and roomId (never
                                                    // roomIdTrue) in machineIssueInfo; roomId is what
                                                    // submit later sends.
                                                    machineIssueInfo!!.roomName = this@apply[position].roomName
                                                    machineIssueInfo!!.roomId = this@apply[position].roomId
                                                }
                                            })
                                }
                            }
                } else {
                    binding.roomInput.setEditable(false)
                            .setText(getString(R.string.no_room))
                }
                // Manual mode always offers the "other" problem list. It switches the machine
                // field to viewType 1, which enables the 1..255 check and the labelId copy in
                // validateForm.
                machineProblems = requireContext().resources.getStringArray(R.array.machine_problems_other)
                binding.machineInput.setEditable(true)
                        .setViewType(1)
            } else {
                machineIssueInfo = bundle.getSerializable("MODLE") as MachineIssueInfo
                if (machineIssueInfo != null) {
                    // Prefilled mode shows room and machine as read-only text built from the
                    // passed info.
                    if (TextUtils.isEmpty(machineIssueInfo!!.roomName)) {
                        binding.roomInput.setEditable(false)
                                .setText(getString(R.string.no_room))
                    } else {
                        binding.roomInput.setEditable(false)
                                .setText(machineIssueInfo!!.roomId.toString() + " - " + machineIssueInfo!!.roomName)
                    }
                    machineIssueInfo!!.machineType = machineIssueInfo!!.machineType
                    machineIssueInfo!!.labelId = machineIssueInfo!!.labelId
                    binding.machineInput.setEditable(false)
                            .setText(machineIssueInfo!!.machineType + "  " + machineIssueInfo!!.labelId)
                    if (!TextUtils.isEmpty(machineIssueInfo!!.machineTypeName)) {
                        val machineTypeName = machineIssueInfo!!.machineTypeName
                        if (machineTypeName != null) {
                            // Type name picks the list: "Washer…_Stack" gives the full list, other
                            // "Washer…" the washer list, "Dryer…" the dryer list; any other name
                            // leaves machineProblems null.
                            if (machineTypeName.startsWith("Washer")) {
                                if (machineTypeName.endsWith("_Stack")) {
                                    machineProblems = requireContext().resources.getStringArray(R.array.machine_problems_all)
                                } else {
                                    machineProblems = requireContext().resources.getStringArray(R.array.machine_problems_wp)
                                }
                            } else if (machineTypeName.startsWith("Dryer")) {
                                machineProblems = requireContext().resources.getStringArray(R.array.machine_problems_dp)
                            }
                        }
                    }
                }
            }
        }
        // Runs after argument handling so its GONE rules apply on top of the page-type visibility.
        setupListeners()
        binding.typeInput.setViewType(0)
                .setOnClickListener {
                    // 收起键盘
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    // The picker opens only when a problem list was chosen above.
                    machineProblems?.let {
                        CommmonPopWindow.selectSimpleList(requireContext(), binding.typeInput, typeIndex,
                                ArrayUtils.toArrayList(it),
                                object : CommmonPopWindow.OnSelectListener {
                                    override fun onSelect(position: Int, text: String?) {
                                        // The chosen problem is also the one sent (as its
                                        // split-off IssueTypePickerListener does).
                                        typeIndex = position
                                        binding.typeInput.text = it[position]
                                        machineIssueInfo!!.issueType = it[position]
                                    }
                                })
                    }
                }
        // Preselects the first problem and stores it as issueType; this needs machineIssueInfo to
        // be non-null.
        if (machineProblems != null) {
            binding.typeInput.text = machineProblems!![0]
            machineIssueInfo!!.issueType = binding.typeInput.text.toString()
        }
        // Registered last, after the fields and listeners exist.
        observeEvents()
    }

    /**
     * Stamps the time of the result and falls back to the machine field's text when no machine
     * number was recorded; the event name depends on isSuccess.
     */
    private fun logCommitEvent(req: ServiceRequestCommitReq, isSuccess: Boolean) {
        req.timestamp = System.currentTimeMillis()
        if (TextUtils.isEmpty(req.machineNumber)) {
            req.machineNumber = binding.machineInput.text.toString()
        }
        MyApplication.mFirebaseAnalyticsUtil.logEvent(
                if (isSuccess) "ServiceRequest_CommitSuccessful" else "ServiceRequest_CommitFailed"
                , req)
    }

    private fun logRefundClick() {
        // The refund click is logged with an empty default request.
        val req = BaseDefaultReq()
        MyApplication.mFirebaseAnalyticsUtil.logEvent("ServiceRequest_RefundClick", req)
    }
}
