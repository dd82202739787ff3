package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.activity.BaseListFragment;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.sorder.adapter.EventOrderDetailAdapter;
import com.vellevo.wjshop.ui.sorder.dto.DeventDetail;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only order detail list that does no loading of its own. firstInit turns off pull-to-refresh
 * and load-more, and loadPageData does nothing. The host calls loadData with a ServiceOrderDetail,
 * which rebuilds deventDetails as rows. Sections cover order, event, contact, operator, installer
 * and remarks, followed by the finish image. The first DeventDetail argument picks the row kind
 * given to EventOrderDetailAdapter.
 */
public class EventOrderDetailFragment extends BaseListFragment {

    /**
     * Shared with the adapter made in getAdapter; loadData refills it in place.
     */
    private List<DeventDetail> deventDetails = new ArrayList<>();
    @Override
    public void loadPageData(int pageNumber) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        //隐藏标题
        llTitleBar.setVisibility(View.GONE);
        return new EventOrderDetailAdapter((BaseActivity) getActivity(),deventDetails);
    }

    @Override
    protected void firstInit(Bundle bundle) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * The activity argument is used only to look up status strings. Kind 1 rows are section
     * headings with a null value, and kind 2 rows are label/value pairs. Kind 3 is used only for
     * the order number, and kind 4 only for the finish image.
     */
    public void loadData(BaseActivity activity, ServiceOrderDetail serviceOrderDetail) {
        deventDetails.clear();
        deventDetails.add(new DeventDetail(1,"订单信息",null));
        // Only serviceType 3 shows as 维修 (repair); any other value shows 其他 (other).
        deventDetails.add(new DeventDetail(2,"订单类型",serviceOrderDetail.serviceType==3?"维修":"其他"));
        deventDetails.add(new DeventDetail(3,"服务订单号",serviceOrderDetail.serviceOrderSn));
        deventDetails.add(new DeventDetail(2,"订单金额","￥"+ StringUtil.to2Decimal(serviceOrderDetail.serviceAmount)));
        // Maps serviceOrderState to a status text: 0, 10, 20, 25, 26, 40 and 50 each have a
        // string. Any other value adds no status row, so the rows after it move up by one.
        if (serviceOrderDetail.serviceOrderState==0){
            deventDetails.add(new DeventDetail(2,"订单状态",activity.getString(R.string.cancel)));
        }else if (serviceOrderDetail.serviceOrderState==10){
            deventDetails.add(new DeventDetail(2,"订单状态",activity.getString(R.string.un_receive)));
        }else if (serviceOrderDetail.serviceOrderState==20){
            deventDetails.add(new DeventDetail(2,"订单状态",activity.getString(R.string.unrive)));
        }else if (serviceOrderDetail.serviceOrderState==25) {
            deventDetails.add(new DeventDetail(2,"订单状态",activity.getString(R.string.inservice)));
        }else if (serviceOrderDetail.serviceOrderState==26) {
            deventDetails.add(new DeventDetail(2,"订单状态",activity.getString(R.string.unaudit)));
        }else if (serviceOrderDetail.serviceOrderState==40) {
            deventDetails.add(new DeventDetail(2,"订单状态",activity.getString(R.string.finished)));
        }else if (serviceOrderDetail.serviceOrderState==50) {
            deventDetails.add(new DeventDetail(2,"订单状态",activity.getString(R.string.has_evaluate)));

        }

        deventDetails.add(new DeventDetail(2,"下单时间",serviceOrderDetail.createTime));
        // The expected service time and brand rows always show the fixed text 无 (none).
        deventDetails.add(new DeventDetail(2,"期望服务时间","无"));
        // A value of 0 shows 否 (no); any other value shows 是 (yes).
        deventDetails.add(new DeventDetail(2,"是否在保修期内",serviceOrderDetail.isWarranty == 0 ? "否" : "是"));
        deventDetails.add(new DeventDetail(2,"是否平台产品",serviceOrderDetail.isPlatformProduct==0?"否":"是"));
        deventDetails.add(new DeventDetail(2,"接单时间",serviceOrderDetail.receiveOrderTime));
        deventDetails.add(new DeventDetail(2,"完成时间",serviceOrderDetail.finishTime));
        deventDetails.add(new DeventDetail(1,"事件信息",null));
        deventDetails.add(new DeventDetail(2,"事件ID",serviceOrderDetail.eventId));
        deventDetails.add(new DeventDetail(2,"事件名称",serviceOrderDetail.eventName));
        deventDetails.add(new DeventDetail(2,"设备名称",serviceOrderDetail.deviceName));
        deventDetails.add(new DeventDetail(2,"设备MAC",serviceOrderDetail.mac));
        // Strips brackets and double quotes from the stored list text. For example, ["A1","B2"]
        // becomes A1,B2. productBarCode must not be null, or replace throws.
        String productBarCode = serviceOrderDetail.productBarCode.replace("[", "").replace("]", "").replace("\"", "");
        deventDetails.add(new DeventDetail(2,"机身条码",productBarCode));
        deventDetails.add(new DeventDetail(2,"品牌","无"));
        deventDetails.add(new DeventDetail(2,"故障类型",serviceOrderDetail.errorType));
        deventDetails.add(new DeventDetail(2,"故障描述",serviceOrderDetail.preDesc));
        // The trigger time row reuses createTime, the same value as the order time row.
        deventDetails.add(new DeventDetail(2,"触发时间",serviceOrderDetail.createTime));
        // A null ticketType or 1 shows 自动工单 (automatic); any other value shows 手动工单 (manual).
        deventDetails.add(new DeventDetail(2,"工单渠道",serviceOrderDetail.ticketType==null?"自动工单":serviceOrderDetail.ticketType==1?"自动工单":"手动工单"));
        deventDetails.add(new DeventDetail(1,"联系人信息",null));
        deventDetails.add(new DeventDetail(2,"联系人",serviceOrderDetail.contactUser));
        deventDetails.add(new DeventDetail(2,"手机号",serviceOrderDetail.contactTelephone));
        // Province, city and area are joined with no separator.
        deventDetails.add(new DeventDetail(2,"地区",serviceOrderDetail.contactProvince+serviceOrderDetail.contactCity+serviceOrderDetail.contactArea));
        deventDetails.add(new DeventDetail(2,"详细地址",serviceOrderDetail.contactAddress));
        deventDetails.add(new DeventDetail(1,"运营商信息",null));
        deventDetails.add(new DeventDetail(2,"运营商编码",serviceOrderDetail.storeCode));
        deventDetails.add(new DeventDetail(2,"运营商名称",serviceOrderDetail.storeName));
        deventDetails.add(new DeventDetail(2,"运营商区域",serviceOrderDetail.storeArea));
        deventDetails.add(new DeventDetail(1,"安装工信息",null));
        deventDetails.add(new DeventDetail(2,"User ID",serviceOrderDetail.realInstallerId));
        deventDetails.add(new DeventDetail(2,"用户昵称",serviceOrderDetail.realInstallerName));
        deventDetails.add(new DeventDetail(2,"手机号",serviceOrderDetail.realInstallerMobile));
        deventDetails.add(new DeventDetail(1,"备注信息",null));
        deventDetails.add(new DeventDetail(2,"备注",serviceOrderDetail.remark));
        deventDetails.add(new DeventDetail(2,"管理员备注",serviceOrderDetail.adminRemark));
        deventDetails.add(new DeventDetail(4,"图片",serviceOrderDetail.finishImage));
    }
}
