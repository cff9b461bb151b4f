/*
 * Loads the full user list from the server each time the view is created, shows it in a vertical
 * list through Vote_Adapter, and lets the user narrow it by address text. A non-cancelable
 * progress dialog covers the request and is dismissed in both callbacks. txt_name is the message
 * shown when loading fails and, during typing, when no user matches. The adapter exists only after
 * a successful response, so both search paths first check it for null. The users field set in that
 * same callback is the list the typing handler scans afterwards.
 */
package com.garvivex.app.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivex.app.R;
import com.garvivex.app.Retrofit.ApiClient;
import com.garvivex.app.Retrofit.ApiInterface;
import com.garvivex.app.main.Vote_Adapter;
import com.garvivex.app.model.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public class VotingFragment extends Fragment {
     RecyclerView recycler_view;
     ProgressDialog pd;
     /**
      * Holds the list from the last successful response; the adapter is given this same list
      * object, and the typing handler scans it.
      */
     ArrayList<User> users;
     Vote_Adapter vote_adapter;
     TextView txt_name;


     EditText editTextSearchLocation;
     @Override
     public View onCreateView(
             final LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState
     ) {

         View view= inflater.inflate(R.layout.fragment_voting, container, false);

         txt_name = view.findViewById(R.id.txt_name);
         editTextSearchLocation =view.findViewById(R.id.editTextSearchLocation);

         // Not cancelable, so it stays on screen until one of the request callbacks dismisses it.
         pd=new ProgressDialog(getActivity());
         pd.setMessage("Please wait...");
         pd.setCancelable(false);

         recycler_view = view.findViewById(R.id.recycler_view);
         recycler_view.setHasFixedSize(true);
         RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
         recycler_view.setLayoutManager(layoutManager);
         pd.show();
         // Retrofit runs the request in the background and delivers its callbacks on the main
         // thread, so they can touch views directly.
         Call<List<User> > call = ApiClient.getClient().create(ApiInterface.class)
                 .get_users() ;



         call.enqueue(new Callback<List<User> >() {
             @Override
             public void onResponse(Call<List<User> > call, Response<List<User> > response) {


                 pd.dismiss();


                     users=(ArrayList<User>) response.body();
                     // An error status has no body: the list cannot be loaded.
                     if (users == null) {
                         txt_name.setVisibility(View.VISIBLE);
                         return;
                     }

                // The adapter keeps this list as the source for every later filter pass.
                vote_adapter = new Vote_Adapter(getActivity(), users);
                 recycler_view.setAdapter(vote_adapter);

             }

             @Override
             public void onFailure(Call<List<User> > call, Throwable t) {
                 pd.dismiss();
               // A network or conversion failure shows the same message as a reply without a body.
               txt_name.setVisibility(View.VISIBLE);
             }
         });
         view.findViewById(R.id.buttonSerach).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
               // Nothing to filter until the list has loaded
               if (vote_adapter == null) {
                   return;
               }

               // Filtering runs on a worker thread and the adapter swaps in the result afterwards,
               // so the list changes shortly after the click rather than at once.
               vote_adapter.getFilter().filter(editTextSearchLocation.getText().toString());
             }
         });

         editTextSearchLocation.addTextChangedListener(new TextWatcher() {

             @Override
             public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                 // Nothing to filter until the list has loaded
                 if (vote_adapter == null) {
                     return;
                 }

                 // When user changed the Text
                 vote_adapter.getFilter().filter(editTextSearchLocation.getText().toString());

                 // Lowercased the same way the adapter lowercases both sides, so this scan agrees
                 // with the filter: typing "PUN" matches an address "Pune".
                 String newText = editTextSearchLocation.getText().toString().toLowerCase();

                 // txt_name is shown when the first user's address does not contain the search
                 // text and hidden as soon as any user's does, so it stays only when none match.
                 for (int i = 0; i < users.size(); i++) {

                     if(users.get(i).getAddress().toLowerCase().contains(newText)){
                         txt_name.setVisibility(View.GONE);

                     }else {
                         if (i == 0){
                             txt_name.setVisibility(View.VISIBLE);
                         }

                     }

                 }


             }

             // Only onTextChanged does any work; TextWatcher requires these two callbacks, and
             // both are left empty.
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count,
                                           int after) {
             }

             @Override
             public void afterTextChanged(Editable s) {
             }
         });

         return view;




     }


 }
