/*
 * Lets the user rate and review every goods item of one order on one screen, then submits all the
 * reviews in a single request. open passes the goods list as JSON plus the order id; onGetBundle
 * stores them, and init parses the JSON and inflates one row per item. Rows are kept in
 * evaluateView, and each row's picture adapter is kept in pictureMap under the row index. Tapping
 * a row's picture list records that row in selectPosition and asks for permissions; after the
 * grant the album opens, and each picked or captured file is uploaded and appended to the adapter
 * of the row recorded when its upload began. The publish text in the title bar reads every row
 * back and sends them together.
 */
package com.vellevo.wjshop.ui.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.order.adapter.AddEvaluationPictureAdapter;
import com.vellevo.wjshop.ui.order.dto.OrderDto.OrderGoodsListsBean;
import com.vellevo.wjshop.ui.user.dto.FileDto;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Overrides BaseActivity's onGetBundle, init and getViewId hooks, and uses the inherited mTvRight,
 * mContext and toast and loading helpers.
 */
public class PublishEvaluationActivity extends BaseActivity {

  @BindView(R.id.container)
  LinearLayout container;
  /**
   * A single anonymous checkbox shared by all rows; its state is written into every review as
   * isAnonymous, 1 when checked and 0 otherwise.
   */
  @BindView(R.id.cb_select)
  CheckBox cbSelect;

  /**
   * Index of the row whose picture list gets the next upload; set on a picture tap, read after the
   * permission grant and when an upload starts.
   */
  int selectPosition;


  /**
   * goods must be a JSON array of OrderGoodsListsBean, because init parses it as such a list.
   * orderId goes into every review map and also into the batch request.
   */
  public static void open(BaseActivity activity, String goods, String orderId) {
    Bundle bundle = new Bundle();
    bundle.putString("goods", goods);
    bundle.putString("orderId", orderId);
    activity.startActivity(bundle, PublishEvaluationActivity.class);
  }


  @Override
  protected void onGetBundle(Bundle bundle) {
    // The keys read here must match the ones open writes; init parses goodsJson directly.
    goodsJson = bundle.getString("goods");
    orderId = bundle.getString("orderId");
  }


  private String[] mRequestPerms;
  /**
   * Holds the rows in the same order as the parsed goods. saveEvaluate walks this list, reading
   * each row's views and the goods bean tagged on it.
   */
  List<View> evaluateView = new ArrayList<>();
  /**
   * The key is the row index passed to loadItemView, and the value is the same adapter set on that
   * row's RecyclerView. The permission and upload paths look rows up here by selectPosition.
   */
  private Map<Integer, AddEvaluationPictureAdapter> pictureMap = new HashMap<>();
  String goodsJson;
  String orderId;
  @Override
  protected void init(Bundle savedInstanceState) {
    setTitle(getString(R.string.publish_evaluation));

    mTvRight.setText(R.string.publish);

    //初始化动态权限
    mRequestPerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //遍历商品
    List<OrderGoodsListsBean> goodsListsBeans = JsonUtil.fromJson(goodsJson, new TypeToken<List<OrderGoodsListsBean>>() {
    });
    OrderGoodsListsBean goodsListsBean;
    // Index i becomes the row key for pictureMap and selectPosition. setTag keeps the bean with
    // its view, so saveEvaluate can get goodsId, id, specId and specInfo back without a second
    // list.
    for (int i = 0; i < goodsListsBeans.size(); i++) {
      goodsListsBean = goodsListsBeans.get(i);
      // Inflated with no parent, so the row joins the screen only through container.addView below.
      View itemView = getLayoutInflater().inflate(R.layout.item_publish_evaluation, null);
      itemView.setTag(goodsListsBean);
      loadItemView(itemView, goodsListsBean, i);
      container.addView(itemView);
      evaluateView.add(itemView);
    }


    // Publishing is started from the title bar's right-hand text, which init relabels as publish.
    mTvRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        saveEvaluate();
      }
    });

  }

  /**
   * 初始化商品选项
   */
  private void loadItemView(View itemView, OrderGoodsListsBean goods, final int itemPosition) {

    RecyclerView rvPicture = itemView.findViewById(R.id.rv_picture);
    EditText etContent = itemView.findViewById(R.id.et_content);
    TextView tvCount = itemView.findViewById(R.id.tv_count);
    TextView name = itemView.findViewById(R.id.name);
    TextView radioToast = itemView.findViewById(R.id.radio_toast);
    ImageView iconView = itemView.findViewById(R.id.iv_picture);
    ScaleRatingBar ratingBar = itemView.findViewById(R.id.rb_description_match);
    // Picks a label from the rating, trying the branches in order, so a boundary value takes the
    // earlier branch. For example, 2.0 fails the first test and shows bad, while 3.5 passes only
    // the fourth test and shows good.
    ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
      @Override
      public void onRatingChange(BaseRatingBar ratingBar, float ratingCount, boolean fromUser) {
        if (ratingCount <= 1) {
          radioToast.setText(R.string.bads);

        } else if (ratingCount >= 1 && ratingCount <= 2) {
          radioToast.setText(R.string.bad);

        } else if (ratingCount >= 2 && ratingCount <= 3) {
          radioToast.setText(R.string.badn);

        } else if (ratingCount >= 3 && ratingCount <= 4) {
          radioToast.setText(R.string.good);

        } else if (ratingCount >= 4 && ratingCount <= 5) {
          radioToast.setText(R.string.vgood);

        }
      }
    });

    GlideUtil.loadPicture(goods.goodsImage,iconView);
    name.setText(goods.goodsName);


    // Each row gets its own path list and its own adapter. The delete callback below captures this
    // list to edit it directly.
    final List<String> mPicturePathList = new ArrayList<>();
    final AddEvaluationPictureAdapter mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
    // The list starts with one entry, and onClickDel adds one back whenever it empties, so neither
    // path leaves the adapter with zero items.
    mPicturePathList.add("");
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
    rvPicture.setLayoutManager(layoutManager);
    int space = getResources().getDimensionPixelOffset(R.dimen.px30dp);
    rvPicture.addItemDecoration(new SpaceItemDecoration(space, 0, space, 0, true));
    rvPicture.setAdapter(mPictureAdapter);
    pictureMap.put(itemPosition, mPictureAdapter);

    etContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length over a fixed 100; for example, 37 typed characters show 37/100.
        tvCount.setText(String.format("%s/100", s.toString().length()));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    mPictureAdapter.setOnItemClickListener(new OnItemListener() {
      @Override
      public void onItem(View view, int position) {
        // Any tap on the picture list records this row, whatever position was tapped. The picture
        // selector opens only later, from onPermissionsSuccess.
        PublishEvaluationActivity.this.selectPosition = itemPosition;
        // Request code 10001 matches @AfterPermissionGranted(10001), which makes EasyPermissions
        // call onPermissionsSuccess once all three permissions are held.
        EasyPermissions.requestPermissions(PublishEvaluationActivity.this, "申请获取相关权限", 10001, mRequestPerms);
      }
    });

    mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
      @Override
      public void onClickDel(int position) {
        // Removes by adapter position, which indexes mPicturePathList directly.
        mPicturePathList.remove(position);
        if (mPicturePathList.size() == 0) {
          mPicturePathList.add("");
        }
        mPictureAdapter.notifyDataSetChanged();
      }
    });

  }




  /**
   * 发布评价
   */
  private void saveEvaluate() {
    List<Map<String, Object>> list = new ArrayList<>();
    for (View itemView : evaluateView) {
      EditText etContent = itemView.findViewById(R.id.et_content);
      ScaleRatingBar ratingBar = itemView.findViewById(R.id.rb_description_match);
      RecyclerView rvPicture = itemView.findViewById(R.id.rv_picture);
      AddEvaluationPictureAdapter adapter = (AddEvaluationPictureAdapter) rvPicture.getAdapter();
      OrderGoodsListsBean goodsListsBean = (OrderGoodsListsBean) itemView.getTag();
      // Empty text in any row ends the whole publish with a toast, and nothing is sent for any
      // row.
      if (etContent.getText().toString().length() == 0) {
        showToast(R.string.evaluate_not_null);
        return;
      }
      Map<String, Object> map = new HashMap<>();
      map.put("goodsId", goodsListsBean.goodsId);
      map.put("orderId", orderId);
      map.put("orderGoodsId", goodsListsBean.id);
      map.put("comment", etContent.getText().toString());
      // goodsScore is the rating bar's float value, for example 3.5.
      map.put("goodsScore", ratingBar.getRating());
      map.put("isAnonymous", cbSelect.isChecked() ? 1 : 0);
      map.put("specId", goodsListsBean.specId);
      map.put("specInfo", goodsListsBean.specInfo);
      map.put("img", adapter.getDataString());
      list.add(map);

    }

    // All rows go as one JSON array together with orderId. On success the screen moves to
    // EvaluationSuccessActivity; on failure the server's message is shown and the rows keep what
    // was typed.
    Api.ORDER_API.saveBatchEvaluate(JsonUtil.toJson(list),orderId).enqueue(new CallBack<List<Long>>() {
      @Override
      public void success(List<Long> longs) {
        showToast(getString(R.string.evaluation_success));
        EvaluationSuccessActivity.open(mContext,orderId);
      }

      @Override
      public void fail(int code, String message) {
        showToast(message);
      }
    });

  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed selection returns here, so no upload starts.
    if (resultCode != RESULT_OK) {
      return;
    }
    // 20006: album selection, 200061: camera capture
    if (requestCode == 20006) {
      List<String> paths = PictureSelectorUtil.getPaths(data);
      for (String path : paths) {
        updateFile(path);
      }
    } else if (requestCode == 200061) {
      String path = PictureSelectorUtil.getCamera(data);
      updateFile(path);
    }
  }



  /**
   * 上传文件
   */
  private void updateFile(String file) {
    showLoading();
    File file1 = new File(file);
    RequestBody requestFile =
            RequestBody.create(MediaType.parse("multipart/form-data"), file1);
    MultipartBody.Part body =
            MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
    // Copied now because selectPosition changes if another row is tapped before this upload
    // returns.
    final int position = selectPosition;
    Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {
      @Override
      public void success(FileDto fileDto) {
        dismissLoading();
        // The picture goes to the row selectPosition named when the upload started.
        AddEvaluationPictureAdapter adapter = pictureMap.get(position);
        // The returned result is appended after the row's existing entries, and the row is then
        // redrawn.
        adapter.getData().add(fileDto.getResult());
        adapter.notifyDataSetChanged();
      }

      @Override
      public void fail(int code, String message) {
        dismissLoading();
        showToast(message);
      }
    });
  }

  @AfterPermissionGranted(10001)
  public void onPermissionsSuccess() {
    AddEvaluationPictureAdapter adapter = pictureMap.get(selectPosition);
    // The pick limit is 6 minus the adapter's current item count; for example, with 3 items the
    // album allows 3 more picks.
    PictureSelectorUtil.openAluamOne(mContext, 20006, 6 - adapter.getData().size());
  }

  @Override
  protected int getViewId() {
    return R.layout.activity_publish_evaluation;
  }
}
