/*
 * Second step of a campus service request form: it shows the machine id, a problem spinner and
 * contact fields, and on the next button checks the input before handing it to a listener.
 * onCreate reads the machine id from the arguments. onCreateView binds the views with ButterKnife,
 * fills the spinner, and shows either the email field or the signed-in user line. onViewClicked
 * validates the input and calls the listener, which the host must set with setSubClickListenet
 * first. Before showing the fragment again, the host may call setTitle and setim so that
 * onHiddenChanged relabels the machine id and clears the form.
 */
package com.evvolin.torvitro.campus_servicerequest;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Validation;

public class CampusServiceRequest2Fragment extends Fragment {
    @BindView(R.id.request_service_sp)
    public Spinner request_service_sp;
    @BindView(R.id.request_service_machine_id)
    public TextView request_service_machine_id;
    @BindView(R.id.rs_email_tv)
    public TextView rs_email_tv;
    @BindView(R.id.rs_email_line)
    public LinearLayout rs_email_line;
    @BindView(R.id.rs_fragment2_name)
    public EditText rs_fragment2_name;
    @BindView(R.id.rs_fragment2_phone)
    public EditText rs_fragment2_phone;
    @BindView(R.id.rs_fragment2_eamil)
    public EditText rs_fragment2_eamil;
    @BindView(R.id.rs_fragment2_comment)
    public EditText rs_fragment2_comment;
    @BindView(R.id.campus_fr2_next)
    public TextView campus_fr2_next;


    public CampusFragment2InteractionListener listener;
    public String machineId;
    public String extraParam;
    /**
     * Display strings for the spinner; the last entry is a prompt whose position means nothing has
     * been chosen, both for the reset and for the check in onViewClicked.
     */
    public String[] problems;
    /**
     * Holds the value string, not the display string, for the chosen position; it is empty after a
     * reset.
     */
    public String selectedProblem;
    /**
     * When not null, becomes the machine id label text each time the fragment is shown again.
     */
    public String title;
    /**
     * Read and then cleared on every onHiddenChanged call, so a reset requested through setim
     * applies to one showing only.
     */
    public boolean needsReset = false;

    public CampusServiceRequest2Fragment() {

    }


    /**
     * The strings are stored under "param1" and "param2" in the arguments, so they survive
     * re-creation; onCreate reads param1 as the machine id.
     */
    public static CampusServiceRequest2Fragment newInstance(String param1, String param2) {
        CampusServiceRequest2Fragment fragment = new CampusServiceRequest2Fragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            machineId = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.campus_fragment_service_request2, container, false);
        ButterKnife.bind(this, view);

        problems = getResources().getStringArray(R.array.request_service_problem);
        final String[] problems_value = getResources().getStringArray(R.array.request_service_problem_values);
        ProblemSpinnerAdapter problemAdapter = new ProblemSpinnerAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, problems);
        request_service_sp.setAdapter(problemAdapter);
        // Starting on the last index shows the prompt entry, which the adapter keeps out of the
        // dropdown, so the user has to pick a real problem.
        request_service_sp.setSelection(problems.length - 1, true);
        request_service_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Covers a values array one shorter than the display array: with 4 values and the
                // prompt at index 4, i equals the length and the last value (index 3) is stored;
                // onViewClicked still rejects that position.
                if (problems_value.length == i) {
                    selectedProblem = problems_value[i - 1];
                } else {
                    selectedProblem = problems_value[i];
                }
                ((TextView) view).setTextColor(getResources().getColor(R.color.col01));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        request_service_machine_id.setText(machineId);

        // A non-empty AppConfig.USER_ID means a signed-in user, so the user line is shown and the
        // email field is hidden; onViewClicked then sends USER_NAME as the email.
        if (!"".equals(AppConfig.USER_ID)) {
            rs_email_line.setVisibility(View.VISIBLE);
            rs_email_tv.setText("User: " + AppConfig.USER_NAME);
            rs_fragment2_eamil.setVisibility(View.GONE);
        } else {
            rs_email_line.setVisibility(View.GONE);
            rs_fragment2_eamil.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.campus_fr2_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.campus_fr2_next:
                String name = rs_fragment2_name.getText().toString();
                String phone = rs_fragment2_phone.getText().toString();
                String comment = rs_fragment2_comment.getText().toString();
                // Checks run in the order problem, email, name, phone; the first failure opens a
                // dialog and returns without calling the listener.
                if (TextUtils.isEmpty(selectedProblem) || request_service_sp.getSelectedItemPosition() == problems.length - 1) {
                    CommonDialog.openSingleDialog(getActivity(), "", getString(R.string.request_service_prompt_select));
                    return;
                }

                String email;
                // The visibility chosen in onCreateView decides where the email comes from, so a
                // hidden field is never validated.
                if (rs_fragment2_eamil.getVisibility() == View.VISIBLE) {
                    email = rs_fragment2_eamil.getText().toString();
                    if (!Validation.isValidEmail(email)) {
                        CommonDialog.openSingleDialog(getActivity(), "", getString(R.string.request_service_prompt_email));
                        return;
                    }
                } else {
                    email = AppConfig.USER_NAME;
                }

                if (TextUtils.isEmpty(name)) {
                    CommonDialog.openSingleDialog(getActivity(), "", getString(R.string.request_service_prompt_name));
                    return;
                }
                // Only the length is checked: 9 or 11 characters are rejected, and any 10
                // characters pass.
                if (phone.length() != 10) {
                    CommonDialog.openSingleDialog(getActivity(), "", getString(R.string.number_10_digits));
                    return;
                }


                // The machine id is read from the label, which onHiddenChanged may have replaced
                // with title, not from the machineId field.
                listener.onClickfragmentSub(email, name, phone, comment, request_service_machine_id.getText().toString(), selectedProblem);

                break;
        }
    }

    // Hides the last entry (the placeholder prompt) from the dropdown list
    public class ProblemSpinnerAdapter<T> extends ArrayAdapter {
        /**
         * The adapter keeps the full array so that getView can still draw the prompt at the last
         * position, even though getCount leaves it out of the dropdown.
         */
        public ProblemSpinnerAdapter(@NonNull Context context, int resource, @NonNull String[] objects) {
            super(context, resource, objects);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            // Five strings give a count of four, and an empty array stays at zero rather than
            // going negative.
            return count > 0 ? count - 1 : count;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            // The text comes from the outer problems array by position, so the selected prompt can
            // still be drawn in white at size 13.
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(problems[position]);
            tv.setTextSize(13);
            tv.setTextColor(Color.WHITE);
            return convertView;
        }
    }


    public interface CampusFragment2InteractionListener {
        void onClickfragmentSub(String request_email, String name, String phone, String comment, String machineId, String selectedProblem);
    }


    public void setSubClickListenet(CampusFragment2InteractionListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the flag that makes the next showing clear the form and the selection.
     */
    public void setim(boolean needsReset) {
        this.needsReset = needsReset;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs only when the fragment becomes visible, and it touches the bound views, so it
        // relies on onCreateView having run.
        if (!hidden) {
            if (needsReset) {
                rs_fragment2_name.setText("");
                rs_fragment2_eamil.setText("");
                rs_fragment2_phone.setText("");
                rs_fragment2_comment.setText("");
                // Moves back to the prompt position and empties selectedProblem, so the next
                // submit fails the problem check until a new choice is made.
                request_service_sp.setSelection(problems.length - 1, true);
                selectedProblem = "";
            }
            request_service_machine_id.setText(title != null ? title : machineId);
        }
        needsReset = false;
    }

}
