/*
 * Inflates the silver VIP layout and queues a JSON GET request. The result goes to
 * VipInfoResponseListener, which is given this fragment, and errors go to ErrorLogListener. It
 * keeps the title and description text views as public fields that the listener can reach.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allador.app.R;

public class SilverVipFragment extends Fragment {

    public View view;

    public TextView title, description;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_silver_vip, container, false);

        Log.d("asd","http://backend.example/api.php?param=VipAyar");
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest("http://backend.example/api.php?param=VipAyar", new VipInfoResponseListener(this), new ErrorLogListener());
        com.android.volley.toolbox.Volley.newRequestQueue(getContext()).add(request);


        // Volley delivers the response on the main thread after onCreateView has returned, so
        // these fields are assigned before the listener can run.
        title = (TextView)view.findViewById(R.id.t2);
        description = (TextView)view.findViewById(R.id.t3);


        return view;
    }
}
