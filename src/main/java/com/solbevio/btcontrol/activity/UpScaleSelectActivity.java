/*
 * Lists the ScaleInfo entries returned by ScaleInfoDB.findALL in a two-column grid. When a scale
 * is tapped, it opens BluetoothUpScaleActivity with that scale as the "scaleInfo" extra and closes
 * itself. The activity is the adapter's SelectCallBack, so a tap runs adapter, then onItemClick,
 * then onResultMethod.
 */
package com.solbevio.btcontrol.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.adapter.SelectScaleRecyclerAdapter;
import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.mode.ScaleInfo;

import java.util.List;

public class UpScaleSelectActivity extends CommonNoBarActivity implements SelectScaleRecyclerAdapter.SelectCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentSubView(R.layout.activity_up_scale_select);
        initViews();
        initRecyclerView();
    }

    RecyclerView recyclerView;
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private List<ScaleInfo> infos;

    SelectScaleRecyclerAdapter adapter;
    //1.初始化recycleView
    private void initRecyclerView() {

        //init ScaleInfos
        infos = ScaleInfoDB.getInstance(this).findALL();
        //1.Adapter
        adapter = new SelectScaleRecyclerAdapter(this, infos,this);
        //2.LayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        //3.bind
        recyclerView.setAdapter(adapter);//adapter绑定完成，之后点击实现

    }


    //点击某个秤后，跳转到BluetoothUpScaleActivity
    private void onResultMethod(ScaleInfo scaleInfo) {
        Intent intent = new Intent(this,BluetoothUpScaleActivity.class);
        // Passing ScaleInfo through putExtra requires it to be Serializable or Parcelable.
        intent.putExtra("scaleInfo",scaleInfo);
        startActivity(intent);
        // Finishing removes the selection screen, so Back from the next screen skips it.
        finish();
    }

    @Override
    public void onItemClick(ScaleInfo scaleInfo) {
        onResultMethod(scaleInfo);
    }
}
