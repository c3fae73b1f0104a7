/*
 * Lists patient search results in a RecyclerView, binding each SearchPatient's name, DOB, ID line
 * and address into a row_search_patient_item row. The adapter hands its listener to every holder
 * in onBindViewHolder. A row tap runs DispatchClickListener kind 0, which casts that listener to
 * CariPasienActivity, returns the tapped patient as the activity's result and finishes it. Only a
 * CariPasienActivity can therefore serve as the listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.SearchPatient;

import java.util.ArrayList;

public class PatientAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the given list itself; this adapter only reads it.
     */
    public final ArrayList<SearchPatient> patients;

    public OnPatientClickListener patientClickListener;

    @SuppressLint("NotifyDataSetChanged")
    public PatientAdapter(ArrayList<SearchPatient> patients,
                          OnPatientClickListener patientClickListener) {
        this.patients = patients;
        this.patientClickListener = patientClickListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_patient_item, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position) {
        SearchPatient patient = patients.get(position);
        // The holder cast below holds because onCreateViewHolder only ever creates
        // PatientViewHolder.
        OnPatientClickListener listener = this.patientClickListener;
        ((PatientViewHolder) holder).setData(patient, listener);
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    public static class PatientViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView idText;
        public final TextView addressText;
        public final TextView dobText;

        public PatientViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.tvPatientName);
            idText = view.findViewById(R.id.tvPatientId);
            addressText = view.findViewById(R.id.tvPatientAddress);
            dobText = view.findViewById(R.id.tvPatientDob);
        }

        void setData(SearchPatient patient, OnPatientClickListener listener) {
            nameText.setText(patient.getPATIENT_NAME());
            dobText.setText("DOB: " + patient.getDOB());
            // For example, a patient ID of "P01" is shown as "ID Pelanggan: P01".
            idText.setText(String.format("ID Pelanggan: %s", patient.getPATIENT_ID()));
            addressText.setText(patient.getADDRESS());
            // A new listener is built on each bind, so a recycled row always returns the patient
            // it currently shows.
            itemView.setOnClickListener(new DispatchClickListener(listener, patient));
        }
    }

    /**
     * Declares no methods; the row tap does not call through it but casts it to CariPasienActivity
     * instead.
     */
    public interface OnPatientClickListener {

    }
}
