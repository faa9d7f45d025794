/*
 * Collects a song name and the requester's name. requestClick checks the song field, then the name
 * field, marking the first empty one with an error, and calls submitRequest only when both have
 * text; submitRequest shows a timed dialog and a success toast without sending anything. The up
 * arrow closes the screen, and onDestroy closes any dialog still open.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

public class Request_Activity extends AppCompatActivity {

    EditText songNameField, nameField;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        songNameField = findViewById(R.id.song_edittext);
        nameField = findViewById(R.id.name_editText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void requestClick(View view)  {

        // Only empty text fails, so a field holding only spaces passes. The name field is checked
        // only once the song field has text.
        if(songNameField.getText().length()<=0){
            songNameField.setError("Song name is empty");
        }else if(nameField.getText().length()<=0){
            nameField.setError("Name is empty");
        }else{
            submitRequest();
        }
    }


    /**
     * No network request is made here. A non-cancellable dialog shows for 2000 ms, then closes
     * with a success toast. onDestroy closes it sooner.
     */
    private void submitRequest(){
        progressDialog = new ProgressDialog(Request_Activity.this);
        progressDialog.setTitle("Wait !");
        progressDialog.setMessage("Song Name Sending ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The Handler is created on the UI thread, so it uses the main looper, and the dismiss and
        // the toast run there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(Request_Activity.this, "Video song detail submit Successfully", Toast.LENGTH_SHORT).show();
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        // progressDialog stays null until the first submit. After that it holds the last dialog,
        // which is dismissed here whether or not it is still showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
