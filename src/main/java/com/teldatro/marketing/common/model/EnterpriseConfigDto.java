/*
 * Holds one enterprise's configuration as a flat, serializable record. It is keyed by an id and an
 * enterprise group id and carries integer codes and strings that set resource permissions, media
 * compression and transcoding, insertion behaviour, required task fields and screen orientation,
 * plus creation and update audit fields. It has no logic of its own; callers fill and read it
 * through the accessors Lombok generates.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@Data
@Accessors(chain = true)
public class EnterpriseConfigDto implements Serializable {
    /**
     * 主键
     */
    private Long id;

    /**
     * vnc企业id
     */
    private Integer groupId;

    /**
     * 信发资源权限包含：栏目、资源备注、进程/计划备注 1：最严格限制型（个人只能查看自己权限下的资源和栏目） 2：添加和绑定类型（个人可以查看/绑定权限内和其它权限内的资源和栏目） 3：灵活型（灵活上传）
     */
    private Integer xinfaResourcePermission;

    /**
     * 信发图片自动压缩：0-不自动压缩，1-自动压缩
     */
    private Integer xinfaImgCompression;

    /**
     * 信发是否支持自定义广告：0-不支持，1-支持
     */
    private Integer xinfaCustomizeAd;

    /**
     * 信发分屏模式
     */
    private Integer xinfaSplitScreen;

    /**
     * 晓音删除频率：1-每24小时，2-每48小时
     */
    private Integer xiaoyinDelete;

    /**
     * 晓音快捷按钮
     */
    private String tvConfigDraw;

    /**
     * 晓音混合插播频次
     */
    private Integer xiaoyinInterCutFrequency;

    /**
     * 晓音混合插播开关(0-替换，1-随机)
     */
    private Integer xiaoyinMixedRandomFlag;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 创建人id
     */
    private Integer createManId;

    /**
     * 更新人id
     */
    private Integer updateManId;

    /**
     * 信发视频转码类型,0(不转码)，1(快速模式)，2(省流模式),3(高清模式)
     */
    private Integer xinfaVideoTranscoding;

    /**
     * 晓音音频转码类型,0(不转码)，1(快速模式)，2(省流模式)
     */
    private Integer xiaoyinAudioTranscoding;

    /**
     * h5插播提交条件
     */
    private String h5RegisterTask;

    /**
     * 晓音插播顺播个数
     */
    private Integer xiaoyinMixedInterCutNumber;

    /**
     * 晓音插播顺播开关（0.快进，1.停留，2.叠加）
     */
    private Integer xiaoyinMixedInterCutWay;

    /**
     * 信发创建任务是否必填分类
     */
    private Integer xinfaIsRequiredDeviceCategory;

    /**
     * 信发创建任务是否必填播放计划
     */
    private Integer xinfaIsRequiredPlayTask;

    /**
     * 晓音创建任务是否必填分类
     */
    private Integer xiaoyinIsRequiredDeviceCategory;

    /**
     * 晓音创建任务是否必填播放计划
     */
    private Integer xiaoyinIsRequiredPlayTask;

    /**
     * 晓音h5插播提交条件
     */
    private String xiaoyinH5RegisterTask;

    /**
     * 按需： resourceTrans字段逻辑
     */
    private Integer onDemandResourceTrans;

    /**
     * 按需： audio字段逻辑
     */
    private Integer onDemandAudio;

    /**
     * 按需： media字段逻辑
     */
    private Integer onDemandMedia;

    /**
     * 是否支持竖屏自适应投放,0-否（不支持竖屏自适应投放），1-是
     */
    private Integer supportVerticalAdaptiveDelivery;

    /**
     * 登记屏幕方向,0-横屏，1-竖屏
     */
    private Integer registrationScreenOrientation;
}
