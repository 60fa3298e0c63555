package app_messages;

public final class Connect {
  public static void registerExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code ConnectMsgBody}
   */
  public static final class ConnectMsgBody extends
      com.google.protobuf.GeneratedMessageLite<
          ConnectMsgBody, ConnectMsgBody.ConnectMsgBodyBuilder> implements
      ConnectMsgBodyOrBuilder {
    private ConnectMsgBody() {
      protoId_ = "";
      sdkVersion_ = "";
      appkey_ = "";
      token_ = "";
      deviceId_ = "";
      platform_ = "";
      deviceCompany_ = "";
      deviceModel_ = "";
      deviceOsVersion_ = "";
      pushToken_ = "";
      networkId_ = "";
      ispNum_ = "";
      clientIp_ = "";
      packageName_ = "";
      pushChannel_ = "";
      ext_ = "";
      instanceId_ = "";
      language_ = "";
      secretNegotiate_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int PROTOID_FIELD_NUMBER = 1;
    private java.lang.String protoId_;
    /**
     * <code>string protoId = 1;</code>
     * @return The protoId.
     */
    @java.lang.Override
    public java.lang.String getProtoId() {
      return protoId_;
    }
    /**
     * <code>string protoId = 1;</code>
     * @return The bytes for protoId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProtoIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(protoId_);
    }
    /**
     * <code>string protoId = 1;</code>
     * @param value The protoId to set.
     */
    private void setProtoId(
        java.lang.String value) {
      value.getClass();
    
      protoId_ = value;
    }
    /**
     * <code>string protoId = 1;</code>
     */
    private void clearProtoId() {
      
      protoId_ = getDefaultInstance().getProtoId();
    }
    /**
     * <code>string protoId = 1;</code>
     * @param value The bytes for protoId to set.
     */
    private void setProtoIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      protoId_ = value.toStringUtf8();
      
    }

    public static final int SDKVERSION_FIELD_NUMBER = 2;
    private java.lang.String sdkVersion_;
    /**
     * <code>string sdkVersion = 2;</code>
     * @return The sdkVersion.
     */
    @java.lang.Override
    public java.lang.String getSdkVersion() {
      return sdkVersion_;
    }
    /**
     * <code>string sdkVersion = 2;</code>
     * @return The bytes for sdkVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSdkVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sdkVersion_);
    }
    /**
     * <code>string sdkVersion = 2;</code>
     * @param value The sdkVersion to set.
     */
    private void setSdkVersion(
        java.lang.String value) {
      value.getClass();
    
      sdkVersion_ = value;
    }
    /**
     * <code>string sdkVersion = 2;</code>
     */
    private void clearSdkVersion() {
      
      sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    /**
     * <code>string sdkVersion = 2;</code>
     * @param value The bytes for sdkVersion to set.
     */
    private void setSdkVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sdkVersion_ = value.toStringUtf8();
      
    }

    public static final int APPKEY_FIELD_NUMBER = 3;
    private java.lang.String appkey_;
    /**
     * <code>string appkey = 3;</code>
     * @return The appkey.
     */
    @java.lang.Override
    public java.lang.String getAppkey() {
      return appkey_;
    }
    /**
     * <code>string appkey = 3;</code>
     * @return The bytes for appkey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppkeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appkey_);
    }
    /**
     * <code>string appkey = 3;</code>
     * @param value The appkey to set.
     */
    private void setAppkey(
        java.lang.String value) {
      value.getClass();
    
      appkey_ = value;
    }
    /**
     * <code>string appkey = 3;</code>
     */
    private void clearAppkey() {
      
      appkey_ = getDefaultInstance().getAppkey();
    }
    /**
     * <code>string appkey = 3;</code>
     * @param value The bytes for appkey to set.
     */
    private void setAppkeyBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appkey_ = value.toStringUtf8();
      
    }

    public static final int TOKEN_FIELD_NUMBER = 4;
    private java.lang.String token_;
    /**
     * <code>string token = 4;</code>
     * @return The token.
     */
    @java.lang.Override
    public java.lang.String getToken() {
      return token_;
    }
    /**
     * <code>string token = 4;</code>
     * @return The bytes for token.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(token_);
    }
    /**
     * <code>string token = 4;</code>
     * @param value The token to set.
     */
    private void setToken(
        java.lang.String value) {
      value.getClass();
    
      token_ = value;
    }
    /**
     * <code>string token = 4;</code>
     */
    private void clearToken() {
      
      token_ = getDefaultInstance().getToken();
    }
    /**
     * <code>string token = 4;</code>
     * @param value The bytes for token to set.
     */
    private void setTokenBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      token_ = value.toStringUtf8();
      
    }

    public static final int DEVICEID_FIELD_NUMBER = 5;
    private java.lang.String deviceId_;
    /**
     * <code>string deviceId = 5;</code>
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>string deviceId = 5;</code>
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 5;</code>
     * @param value The deviceId to set.
     */
    private void setDeviceId(
        java.lang.String value) {
      value.getClass();
    
      deviceId_ = value;
    }
    /**
     * <code>string deviceId = 5;</code>
     */
    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 5;</code>
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
      
    }

    public static final int PLATFORM_FIELD_NUMBER = 6;
    private java.lang.String platform_;
    /**
     * <code>string platform = 6;</code>
     * @return The platform.
     */
    @java.lang.Override
    public java.lang.String getPlatform() {
      return platform_;
    }
    /**
     * <code>string platform = 6;</code>
     * @return The bytes for platform.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPlatformBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(platform_);
    }
    /**
     * <code>string platform = 6;</code>
     * @param value The platform to set.
     */
    private void setPlatform(
        java.lang.String value) {
      value.getClass();
    
      platform_ = value;
    }
    /**
     * <code>string platform = 6;</code>
     */
    private void clearPlatform() {
      
      platform_ = getDefaultInstance().getPlatform();
    }
    /**
     * <code>string platform = 6;</code>
     * @param value The bytes for platform to set.
     */
    private void setPlatformBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      platform_ = value.toStringUtf8();
      
    }

    public static final int DEVICECOMPANY_FIELD_NUMBER = 7;
    private java.lang.String deviceCompany_;
    /**
     * <code>string deviceCompany = 7;</code>
     * @return The deviceCompany.
     */
    @java.lang.Override
    public java.lang.String getDeviceCompany() {
      return deviceCompany_;
    }
    /**
     * <code>string deviceCompany = 7;</code>
     * @return The bytes for deviceCompany.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceCompanyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceCompany_);
    }
    /**
     * <code>string deviceCompany = 7;</code>
     * @param value The deviceCompany to set.
     */
    private void setDeviceCompany(
        java.lang.String value) {
      value.getClass();
    
      deviceCompany_ = value;
    }
    /**
     * <code>string deviceCompany = 7;</code>
     */
    private void clearDeviceCompany() {
      
      deviceCompany_ = getDefaultInstance().getDeviceCompany();
    }
    /**
     * <code>string deviceCompany = 7;</code>
     * @param value The bytes for deviceCompany to set.
     */
    private void setDeviceCompanyBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceCompany_ = value.toStringUtf8();
      
    }

    public static final int DEVICEMODEL_FIELD_NUMBER = 8;
    private java.lang.String deviceModel_;
    /**
     * <code>string deviceModel = 8;</code>
     * @return The deviceModel.
     */
    @java.lang.Override
    public java.lang.String getDeviceModel() {
      return deviceModel_;
    }
    /**
     * <code>string deviceModel = 8;</code>
     * @return The bytes for deviceModel.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
    }
    /**
     * <code>string deviceModel = 8;</code>
     * @param value The deviceModel to set.
     */
    private void setDeviceModel(
        java.lang.String value) {
      value.getClass();
    
      deviceModel_ = value;
    }
    /**
     * <code>string deviceModel = 8;</code>
     */
    private void clearDeviceModel() {
      
      deviceModel_ = getDefaultInstance().getDeviceModel();
    }
    /**
     * <code>string deviceModel = 8;</code>
     * @param value The bytes for deviceModel to set.
     */
    private void setDeviceModelBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceModel_ = value.toStringUtf8();
      
    }

    public static final int DEVICEOSVERSION_FIELD_NUMBER = 9;
    private java.lang.String deviceOsVersion_;
    /**
     * <code>string deviceOsVersion = 9;</code>
     * @return The deviceOsVersion.
     */
    @java.lang.Override
    public java.lang.String getDeviceOsVersion() {
      return deviceOsVersion_;
    }
    /**
     * <code>string deviceOsVersion = 9;</code>
     * @return The bytes for deviceOsVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceOsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceOsVersion_);
    }
    /**
     * <code>string deviceOsVersion = 9;</code>
     * @param value The deviceOsVersion to set.
     */
    private void setDeviceOsVersion(
        java.lang.String value) {
      value.getClass();
    
      deviceOsVersion_ = value;
    }
    /**
     * <code>string deviceOsVersion = 9;</code>
     */
    private void clearDeviceOsVersion() {
      
      deviceOsVersion_ = getDefaultInstance().getDeviceOsVersion();
    }
    /**
     * <code>string deviceOsVersion = 9;</code>
     * @param value The bytes for deviceOsVersion to set.
     */
    private void setDeviceOsVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceOsVersion_ = value.toStringUtf8();
      
    }

    public static final int PUSHTOKEN_FIELD_NUMBER = 10;
    private java.lang.String pushToken_;
    /**
     * <code>string pushToken = 10;</code>
     * @return The pushToken.
     */
    @java.lang.Override
    public java.lang.String getPushToken() {
      return pushToken_;
    }
    /**
     * <code>string pushToken = 10;</code>
     * @return The bytes for pushToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPushTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pushToken_);
    }
    /**
     * <code>string pushToken = 10;</code>
     * @param value The pushToken to set.
     */
    private void setPushToken(
        java.lang.String value) {
      value.getClass();
    
      pushToken_ = value;
    }
    /**
     * <code>string pushToken = 10;</code>
     */
    private void clearPushToken() {
      
      pushToken_ = getDefaultInstance().getPushToken();
    }
    /**
     * <code>string pushToken = 10;</code>
     * @param value The bytes for pushToken to set.
     */
    private void setPushTokenBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      pushToken_ = value.toStringUtf8();
      
    }

    public static final int NETWORKID_FIELD_NUMBER = 11;
    private java.lang.String networkId_;
    /**
     * <code>string networkId = 11;</code>
     * @return The networkId.
     */
    @java.lang.Override
    public java.lang.String getNetworkId() {
      return networkId_;
    }
    /**
     * <code>string networkId = 11;</code>
     * @return The bytes for networkId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNetworkIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(networkId_);
    }
    /**
     * <code>string networkId = 11;</code>
     * @param value The networkId to set.
     */
    private void setNetworkId(
        java.lang.String value) {
      value.getClass();
    
      networkId_ = value;
    }
    /**
     * <code>string networkId = 11;</code>
     */
    private void clearNetworkId() {
      
      networkId_ = getDefaultInstance().getNetworkId();
    }
    /**
     * <code>string networkId = 11;</code>
     * @param value The bytes for networkId to set.
     */
    private void setNetworkIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      networkId_ = value.toStringUtf8();
      
    }

    public static final int ISP_NUM_FIELD_NUMBER = 12;
    private java.lang.String ispNum_;
    /**
     * <code>string isp_num = 12;</code>
     * @return The ispNum.
     */
    @java.lang.Override
    public java.lang.String getIspNum() {
      return ispNum_;
    }
    /**
     * <code>string isp_num = 12;</code>
     * @return The bytes for ispNum.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIspNumBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ispNum_);
    }
    /**
     * <code>string isp_num = 12;</code>
     * @param value The ispNum to set.
     */
    private void setIspNum(
        java.lang.String value) {
      value.getClass();
    
      ispNum_ = value;
    }
    /**
     * <code>string isp_num = 12;</code>
     */
    private void clearIspNum() {
      
      ispNum_ = getDefaultInstance().getIspNum();
    }
    /**
     * <code>string isp_num = 12;</code>
     * @param value The bytes for ispNum to set.
     */
    private void setIspNumBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ispNum_ = value.toStringUtf8();
      
    }

    public static final int CLIENTIP_FIELD_NUMBER = 13;
    private java.lang.String clientIp_;
    /**
     * <code>string clientIp = 13;</code>
     * @return The clientIp.
     */
    @java.lang.Override
    public java.lang.String getClientIp() {
      return clientIp_;
    }
    /**
     * <code>string clientIp = 13;</code>
     * @return The bytes for clientIp.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClientIpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(clientIp_);
    }
    /**
     * <code>string clientIp = 13;</code>
     * @param value The clientIp to set.
     */
    private void setClientIp(
        java.lang.String value) {
      value.getClass();
    
      clientIp_ = value;
    }
    /**
     * <code>string clientIp = 13;</code>
     */
    private void clearClientIp() {
      
      clientIp_ = getDefaultInstance().getClientIp();
    }
    /**
     * <code>string clientIp = 13;</code>
     * @param value The bytes for clientIp to set.
     */
    private void setClientIpBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      clientIp_ = value.toStringUtf8();
      
    }

    public static final int PACKAGENAME_FIELD_NUMBER = 14;
    private java.lang.String packageName_;
    /**
     * <code>string packageName = 14;</code>
     * @return The packageName.
     */
    @java.lang.Override
    public java.lang.String getPackageName() {
      return packageName_;
    }
    /**
     * <code>string packageName = 14;</code>
     * @return The bytes for packageName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPackageNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(packageName_);
    }
    /**
     * <code>string packageName = 14;</code>
     * @param value The packageName to set.
     */
    private void setPackageName(
        java.lang.String value) {
      value.getClass();
    
      packageName_ = value;
    }
    /**
     * <code>string packageName = 14;</code>
     */
    private void clearPackageName() {
      
      packageName_ = getDefaultInstance().getPackageName();
    }
    /**
     * <code>string packageName = 14;</code>
     * @param value The bytes for packageName to set.
     */
    private void setPackageNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      packageName_ = value.toStringUtf8();
      
    }

    public static final int PUSHCHANNEL_FIELD_NUMBER = 15;
    private java.lang.String pushChannel_;
    /**
     * <code>string pushChannel = 15;</code>
     * @return The pushChannel.
     */
    @java.lang.Override
    public java.lang.String getPushChannel() {
      return pushChannel_;
    }
    /**
     * <code>string pushChannel = 15;</code>
     * @return The bytes for pushChannel.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPushChannelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pushChannel_);
    }
    /**
     * <code>string pushChannel = 15;</code>
     * @param value The pushChannel to set.
     */
    private void setPushChannel(
        java.lang.String value) {
      value.getClass();
    
      pushChannel_ = value;
    }
    /**
     * <code>string pushChannel = 15;</code>
     */
    private void clearPushChannel() {
      
      pushChannel_ = getDefaultInstance().getPushChannel();
    }
    /**
     * <code>string pushChannel = 15;</code>
     * @param value The bytes for pushChannel to set.
     */
    private void setPushChannelBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      pushChannel_ = value.toStringUtf8();
      
    }

    public static final int EXT_FIELD_NUMBER = 16;
    private java.lang.String ext_;
    /**
     * <code>string ext = 16;</code>
     * @return The ext.
     */
    @java.lang.Override
    public java.lang.String getExt() {
      return ext_;
    }
    /**
     * <code>string ext = 16;</code>
     * @return The bytes for ext.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ext_);
    }
    /**
     * <code>string ext = 16;</code>
     * @param value The ext to set.
     */
    private void setExt(
        java.lang.String value) {
      value.getClass();
    
      ext_ = value;
    }
    /**
     * <code>string ext = 16;</code>
     */
    private void clearExt() {
      
      ext_ = getDefaultInstance().getExt();
    }
    /**
     * <code>string ext = 16;</code>
     * @param value The bytes for ext to set.
     */
    private void setExtBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ext_ = value.toStringUtf8();
      
    }

    public static final int INSTANCEID_FIELD_NUMBER = 17;
    private java.lang.String instanceId_;
    /**
     * <code>string instanceId = 17;</code>
     * @return The instanceId.
     */
    @java.lang.Override
    public java.lang.String getInstanceId() {
      return instanceId_;
    }
    /**
     * <code>string instanceId = 17;</code>
     * @return The bytes for instanceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInstanceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(instanceId_);
    }
    /**
     * <code>string instanceId = 17;</code>
     * @param value The instanceId to set.
     */
    private void setInstanceId(
        java.lang.String value) {
      value.getClass();
    
      instanceId_ = value;
    }
    /**
     * <code>string instanceId = 17;</code>
     */
    private void clearInstanceId() {
      
      instanceId_ = getDefaultInstance().getInstanceId();
    }
    /**
     * <code>string instanceId = 17;</code>
     * @param value The bytes for instanceId to set.
     */
    private void setInstanceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      instanceId_ = value.toStringUtf8();
      
    }

    public static final int LANGUAGE_FIELD_NUMBER = 18;
    private java.lang.String language_;
    /**
     * <code>string language = 18;</code>
     * @return The language.
     */
    @java.lang.Override
    public java.lang.String getLanguage() {
      return language_;
    }
    /**
     * <code>string language = 18;</code>
     * @return The bytes for language.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    /**
     * <code>string language = 18;</code>
     * @param value The language to set.
     */
    private void setLanguage(
        java.lang.String value) {
      value.getClass();
    
      language_ = value;
    }
    /**
     * <code>string language = 18;</code>
     */
    private void clearLanguage() {
      
      language_ = getDefaultInstance().getLanguage();
    }
    /**
     * <code>string language = 18;</code>
     * @param value The bytes for language to set.
     */
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      language_ = value.toStringUtf8();
      
    }

    public static final int ISBACKEND_FIELD_NUMBER = 19;
    private boolean isBackend_;
    /**
     * <code>bool isBackend = 19;</code>
     * @return The isBackend.
     */
    @java.lang.Override
    public boolean getIsBackend() {
      return isBackend_;
    }
    /**
     * <code>bool isBackend = 19;</code>
     * @param value The isBackend to set.
     */
    private void setIsBackend(boolean value) {
      
      isBackend_ = value;
    }
    /**
     * <code>bool isBackend = 19;</code>
     */
    private void clearIsBackend() {
      
      isBackend_ = false;
    }

    public static final int SECRETNEGOTIATE_FIELD_NUMBER = 101;
    private com.google.protobuf.ByteString secretNegotiate_;
    /**
     * <code>bytes secretNegotiate = 101;</code>
     * @return The secretNegotiate.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getSecretNegotiate() {
      return secretNegotiate_;
    }
    /**
     * <code>bytes secretNegotiate = 101;</code>
     * @param value The secretNegotiate to set.
     */
    private void setSecretNegotiate(com.google.protobuf.ByteString value) {
      value.getClass();
    
      secretNegotiate_ = value;
    }
    /**
     * <code>bytes secretNegotiate = 101;</code>
     */
    private void clearSecretNegotiate() {
      
      secretNegotiate_ = getDefaultInstance().getSecretNegotiate();
    }

    public static ConnectMsgBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectMsgBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectMsgBody parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectMsgBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectMsgBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectMsgBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectMsgBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConnectMsgBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectMsgBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConnectMsgBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConnectMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConnectMsgBodyBuilder newBuilder() {
      return (ConnectMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ConnectMsgBodyBuilder newBuilder(ConnectMsgBody prototype) {
      return (ConnectMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code ConnectMsgBody}
     */
    public static final class ConnectMsgBodyBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ConnectMsgBody, ConnectMsgBodyBuilder> implements
        ConnectMsgBodyOrBuilder {
      // Construct using ConnectMsgBody.newBuilder()
      private ConnectMsgBodyBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string protoId = 1;</code>
       * @return The protoId.
       */
      @java.lang.Override
      public java.lang.String getProtoId() {
        return instance.getProtoId();
      }
      /**
       * <code>string protoId = 1;</code>
       * @return The bytes for protoId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProtoIdBytes() {
        return instance.getProtoIdBytes();
      }
      /**
       * <code>string protoId = 1;</code>
       * @param value The protoId to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setProtoId(
          java.lang.String value) {
        copyOnWrite();
        instance.setProtoId(value);
        return this;
      }
      /**
       * <code>string protoId = 1;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearProtoId() {
        copyOnWrite();
        instance.clearProtoId();
        return this;
      }
      /**
       * <code>string protoId = 1;</code>
       * @param value The bytes for protoId to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setProtoIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProtoIdBytes(value);
        return this;
      }

      /**
       * <code>string sdkVersion = 2;</code>
       * @return The sdkVersion.
       */
      @java.lang.Override
      public java.lang.String getSdkVersion() {
        return instance.getSdkVersion();
      }
      /**
       * <code>string sdkVersion = 2;</code>
       * @return The bytes for sdkVersion.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSdkVersionBytes() {
        return instance.getSdkVersionBytes();
      }
      /**
       * <code>string sdkVersion = 2;</code>
       * @param value The sdkVersion to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setSdkVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
      }
      /**
       * <code>string sdkVersion = 2;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearSdkVersion() {
        copyOnWrite();
        instance.clearSdkVersion();
        return this;
      }
      /**
       * <code>string sdkVersion = 2;</code>
       * @param value The bytes for sdkVersion to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setSdkVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkVersionBytes(value);
        return this;
      }

      /**
       * <code>string appkey = 3;</code>
       * @return The appkey.
       */
      @java.lang.Override
      public java.lang.String getAppkey() {
        return instance.getAppkey();
      }
      /**
       * <code>string appkey = 3;</code>
       * @return The bytes for appkey.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppkeyBytes() {
        return instance.getAppkeyBytes();
      }
      /**
       * <code>string appkey = 3;</code>
       * @param value The appkey to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setAppkey(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppkey(value);
        return this;
      }
      /**
       * <code>string appkey = 3;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearAppkey() {
        copyOnWrite();
        instance.clearAppkey();
        return this;
      }
      /**
       * <code>string appkey = 3;</code>
       * @param value The bytes for appkey to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setAppkeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppkeyBytes(value);
        return this;
      }

      /**
       * <code>string token = 4;</code>
       * @return The token.
       */
      @java.lang.Override
      public java.lang.String getToken() {
        return instance.getToken();
      }
      /**
       * <code>string token = 4;</code>
       * @return The bytes for token.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
      /**
       * <code>string token = 4;</code>
       * @param value The token to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setToken(
          java.lang.String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
      /**
       * <code>string token = 4;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
      /**
       * <code>string token = 4;</code>
       * @param value The bytes for token to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

      /**
       * <code>string deviceId = 5;</code>
       * @return The deviceId.
       */
      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>string deviceId = 5;</code>
       * @return The bytes for deviceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>string deviceId = 5;</code>
       * @param value The deviceId to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>string deviceId = 5;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>string deviceId = 5;</code>
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>string platform = 6;</code>
       * @return The platform.
       */
      @java.lang.Override
      public java.lang.String getPlatform() {
        return instance.getPlatform();
      }
      /**
       * <code>string platform = 6;</code>
       * @return The bytes for platform.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPlatformBytes() {
        return instance.getPlatformBytes();
      }
      /**
       * <code>string platform = 6;</code>
       * @param value The platform to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setPlatform(
          java.lang.String value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      /**
       * <code>string platform = 6;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }
      /**
       * <code>string platform = 6;</code>
       * @param value The bytes for platform to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setPlatformBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPlatformBytes(value);
        return this;
      }

      /**
       * <code>string deviceCompany = 7;</code>
       * @return The deviceCompany.
       */
      @java.lang.Override
      public java.lang.String getDeviceCompany() {
        return instance.getDeviceCompany();
      }
      /**
       * <code>string deviceCompany = 7;</code>
       * @return The bytes for deviceCompany.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceCompanyBytes() {
        return instance.getDeviceCompanyBytes();
      }
      /**
       * <code>string deviceCompany = 7;</code>
       * @param value The deviceCompany to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setDeviceCompany(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceCompany(value);
        return this;
      }
      /**
       * <code>string deviceCompany = 7;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearDeviceCompany() {
        copyOnWrite();
        instance.clearDeviceCompany();
        return this;
      }
      /**
       * <code>string deviceCompany = 7;</code>
       * @param value The bytes for deviceCompany to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setDeviceCompanyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceCompanyBytes(value);
        return this;
      }

      /**
       * <code>string deviceModel = 8;</code>
       * @return The deviceModel.
       */
      @java.lang.Override
      public java.lang.String getDeviceModel() {
        return instance.getDeviceModel();
      }
      /**
       * <code>string deviceModel = 8;</code>
       * @return The bytes for deviceModel.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceModelBytes() {
        return instance.getDeviceModelBytes();
      }
      /**
       * <code>string deviceModel = 8;</code>
       * @param value The deviceModel to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setDeviceModel(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceModel(value);
        return this;
      }
      /**
       * <code>string deviceModel = 8;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearDeviceModel() {
        copyOnWrite();
        instance.clearDeviceModel();
        return this;
      }
      /**
       * <code>string deviceModel = 8;</code>
       * @param value The bytes for deviceModel to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setDeviceModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceModelBytes(value);
        return this;
      }

      /**
       * <code>string deviceOsVersion = 9;</code>
       * @return The deviceOsVersion.
       */
      @java.lang.Override
      public java.lang.String getDeviceOsVersion() {
        return instance.getDeviceOsVersion();
      }
      /**
       * <code>string deviceOsVersion = 9;</code>
       * @return The bytes for deviceOsVersion.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceOsVersionBytes() {
        return instance.getDeviceOsVersionBytes();
      }
      /**
       * <code>string deviceOsVersion = 9;</code>
       * @param value The deviceOsVersion to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setDeviceOsVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceOsVersion(value);
        return this;
      }
      /**
       * <code>string deviceOsVersion = 9;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearDeviceOsVersion() {
        copyOnWrite();
        instance.clearDeviceOsVersion();
        return this;
      }
      /**
       * <code>string deviceOsVersion = 9;</code>
       * @param value The bytes for deviceOsVersion to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setDeviceOsVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceOsVersionBytes(value);
        return this;
      }

      /**
       * <code>string pushToken = 10;</code>
       * @return The pushToken.
       */
      @java.lang.Override
      public java.lang.String getPushToken() {
        return instance.getPushToken();
      }
      /**
       * <code>string pushToken = 10;</code>
       * @return The bytes for pushToken.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPushTokenBytes() {
        return instance.getPushTokenBytes();
      }
      /**
       * <code>string pushToken = 10;</code>
       * @param value The pushToken to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setPushToken(
          java.lang.String value) {
        copyOnWrite();
        instance.setPushToken(value);
        return this;
      }
      /**
       * <code>string pushToken = 10;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearPushToken() {
        copyOnWrite();
        instance.clearPushToken();
        return this;
      }
      /**
       * <code>string pushToken = 10;</code>
       * @param value The bytes for pushToken to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setPushTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPushTokenBytes(value);
        return this;
      }

      /**
       * <code>string networkId = 11;</code>
       * @return The networkId.
       */
      @java.lang.Override
      public java.lang.String getNetworkId() {
        return instance.getNetworkId();
      }
      /**
       * <code>string networkId = 11;</code>
       * @return The bytes for networkId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNetworkIdBytes() {
        return instance.getNetworkIdBytes();
      }
      /**
       * <code>string networkId = 11;</code>
       * @param value The networkId to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setNetworkId(
          java.lang.String value) {
        copyOnWrite();
        instance.setNetworkId(value);
        return this;
      }
      /**
       * <code>string networkId = 11;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearNetworkId() {
        copyOnWrite();
        instance.clearNetworkId();
        return this;
      }
      /**
       * <code>string networkId = 11;</code>
       * @param value The bytes for networkId to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setNetworkIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNetworkIdBytes(value);
        return this;
      }

      /**
       * <code>string isp_num = 12;</code>
       * @return The ispNum.
       */
      @java.lang.Override
      public java.lang.String getIspNum() {
        return instance.getIspNum();
      }
      /**
       * <code>string isp_num = 12;</code>
       * @return The bytes for ispNum.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIspNumBytes() {
        return instance.getIspNumBytes();
      }
      /**
       * <code>string isp_num = 12;</code>
       * @param value The ispNum to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setIspNum(
          java.lang.String value) {
        copyOnWrite();
        instance.setIspNum(value);
        return this;
      }
      /**
       * <code>string isp_num = 12;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearIspNum() {
        copyOnWrite();
        instance.clearIspNum();
        return this;
      }
      /**
       * <code>string isp_num = 12;</code>
       * @param value The bytes for ispNum to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setIspNumBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIspNumBytes(value);
        return this;
      }

      /**
       * <code>string clientIp = 13;</code>
       * @return The clientIp.
       */
      @java.lang.Override
      public java.lang.String getClientIp() {
        return instance.getClientIp();
      }
      /**
       * <code>string clientIp = 13;</code>
       * @return The bytes for clientIp.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getClientIpBytes() {
        return instance.getClientIpBytes();
      }
      /**
       * <code>string clientIp = 13;</code>
       * @param value The clientIp to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setClientIp(
          java.lang.String value) {
        copyOnWrite();
        instance.setClientIp(value);
        return this;
      }
      /**
       * <code>string clientIp = 13;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearClientIp() {
        copyOnWrite();
        instance.clearClientIp();
        return this;
      }
      /**
       * <code>string clientIp = 13;</code>
       * @param value The bytes for clientIp to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setClientIpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setClientIpBytes(value);
        return this;
      }

      /**
       * <code>string packageName = 14;</code>
       * @return The packageName.
       */
      @java.lang.Override
      public java.lang.String getPackageName() {
        return instance.getPackageName();
      }
      /**
       * <code>string packageName = 14;</code>
       * @return The bytes for packageName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPackageNameBytes() {
        return instance.getPackageNameBytes();
      }
      /**
       * <code>string packageName = 14;</code>
       * @param value The packageName to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setPackageName(
          java.lang.String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }
      /**
       * <code>string packageName = 14;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearPackageName() {
        copyOnWrite();
        instance.clearPackageName();
        return this;
      }
      /**
       * <code>string packageName = 14;</code>
       * @param value The bytes for packageName to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setPackageNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPackageNameBytes(value);
        return this;
      }

      /**
       * <code>string pushChannel = 15;</code>
       * @return The pushChannel.
       */
      @java.lang.Override
      public java.lang.String getPushChannel() {
        return instance.getPushChannel();
      }
      /**
       * <code>string pushChannel = 15;</code>
       * @return The bytes for pushChannel.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPushChannelBytes() {
        return instance.getPushChannelBytes();
      }
      /**
       * <code>string pushChannel = 15;</code>
       * @param value The pushChannel to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setPushChannel(
          java.lang.String value) {
        copyOnWrite();
        instance.setPushChannel(value);
        return this;
      }
      /**
       * <code>string pushChannel = 15;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearPushChannel() {
        copyOnWrite();
        instance.clearPushChannel();
        return this;
      }
      /**
       * <code>string pushChannel = 15;</code>
       * @param value The bytes for pushChannel to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setPushChannelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPushChannelBytes(value);
        return this;
      }

      /**
       * <code>string ext = 16;</code>
       * @return The ext.
       */
      @java.lang.Override
      public java.lang.String getExt() {
        return instance.getExt();
      }
      /**
       * <code>string ext = 16;</code>
       * @return The bytes for ext.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtBytes() {
        return instance.getExtBytes();
      }
      /**
       * <code>string ext = 16;</code>
       * @param value The ext to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setExt(
          java.lang.String value) {
        copyOnWrite();
        instance.setExt(value);
        return this;
      }
      /**
       * <code>string ext = 16;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearExt() {
        copyOnWrite();
        instance.clearExt();
        return this;
      }
      /**
       * <code>string ext = 16;</code>
       * @param value The bytes for ext to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setExtBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtBytes(value);
        return this;
      }

      /**
       * <code>string instanceId = 17;</code>
       * @return The instanceId.
       */
      @java.lang.Override
      public java.lang.String getInstanceId() {
        return instance.getInstanceId();
      }
      /**
       * <code>string instanceId = 17;</code>
       * @return The bytes for instanceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getInstanceIdBytes() {
        return instance.getInstanceIdBytes();
      }
      /**
       * <code>string instanceId = 17;</code>
       * @param value The instanceId to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setInstanceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setInstanceId(value);
        return this;
      }
      /**
       * <code>string instanceId = 17;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearInstanceId() {
        copyOnWrite();
        instance.clearInstanceId();
        return this;
      }
      /**
       * <code>string instanceId = 17;</code>
       * @param value The bytes for instanceId to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setInstanceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInstanceIdBytes(value);
        return this;
      }

      /**
       * <code>string language = 18;</code>
       * @return The language.
       */
      @java.lang.Override
      public java.lang.String getLanguage() {
        return instance.getLanguage();
      }
      /**
       * <code>string language = 18;</code>
       * @return The bytes for language.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      /**
       * <code>string language = 18;</code>
       * @param value The language to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setLanguage(
          java.lang.String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      /**
       * <code>string language = 18;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }
      /**
       * <code>string language = 18;</code>
       * @param value The bytes for language to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }

      /**
       * <code>bool isBackend = 19;</code>
       * @return The isBackend.
       */
      @java.lang.Override
      public boolean getIsBackend() {
        return instance.getIsBackend();
      }
      /**
       * <code>bool isBackend = 19;</code>
       * @param value The isBackend to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setIsBackend(boolean value) {
        copyOnWrite();
        instance.setIsBackend(value);
        return this;
      }
      /**
       * <code>bool isBackend = 19;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearIsBackend() {
        copyOnWrite();
        instance.clearIsBackend();
        return this;
      }

      /**
       * <code>bytes secretNegotiate = 101;</code>
       * @return The secretNegotiate.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSecretNegotiate() {
        return instance.getSecretNegotiate();
      }
      /**
       * <code>bytes secretNegotiate = 101;</code>
       * @param value The secretNegotiate to set.
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder setSecretNegotiate(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSecretNegotiate(value);
        return this;
      }
      /**
       * <code>bytes secretNegotiate = 101;</code>
       * @return This builder for chaining.
       */
      public ConnectMsgBodyBuilder clearSecretNegotiate() {
        copyOnWrite();
        instance.clearSecretNegotiate();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConnectMsgBody();
        }
        case NEW_BUILDER: {
          return new ConnectMsgBodyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "protoId_",
              "sdkVersion_",
              "appkey_",
              "token_",
              "deviceId_",
              "platform_",
              "deviceCompany_",
              "deviceModel_",
              "deviceOsVersion_",
              "pushToken_",
              "networkId_",
              "ispNum_",
              "clientIp_",
              "packageName_",
              "pushChannel_",
              "ext_",
              "instanceId_",
              "language_",
              "isBackend_",
              "secretNegotiate_",
            };
            java.lang.String info =
                "\u0000\u0014\u0000\u0000\u0001e\u0014\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\t\u0208" +
                "\n\u0208\u000b\u0208\u000c\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208" +
                "\u0011\u0208\u0012\u0208\u0013\u0007e\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ConnectMsgBody> parser = PARSER;
          if (parser == null) {
            synchronized (ConnectMsgBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ConnectMsgBody>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ConnectMsgBody DEFAULT_INSTANCE;
    static {
      ConnectMsgBody defaultInstance = new ConnectMsgBody();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConnectMsgBody.class, defaultInstance);
    }

    public static ConnectMsgBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConnectMsgBody> PARSER;

    public static com.google.protobuf.Parser<ConnectMsgBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConnectMsgBodyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    java.lang.String getAppkey();

    com.google.protobuf.ByteString getAppkeyBytes();

    java.lang.String getClientIp();

    com.google.protobuf.ByteString getClientIpBytes();

    java.lang.String getDeviceCompany();

    com.google.protobuf.ByteString getDeviceCompanyBytes();

    java.lang.String getDeviceId();

    com.google.protobuf.ByteString getDeviceIdBytes();

    java.lang.String getDeviceModel();

    com.google.protobuf.ByteString getDeviceModelBytes();

    java.lang.String getDeviceOsVersion();

    com.google.protobuf.ByteString getDeviceOsVersionBytes();

    java.lang.String getExt();

    com.google.protobuf.ByteString getExtBytes();

    java.lang.String getInstanceId();

    com.google.protobuf.ByteString getInstanceIdBytes();

    boolean getIsBackend();

    java.lang.String getIspNum();

    com.google.protobuf.ByteString getIspNumBytes();

    java.lang.String getLanguage();

    com.google.protobuf.ByteString getLanguageBytes();

    java.lang.String getNetworkId();

    com.google.protobuf.ByteString getNetworkIdBytes();

    java.lang.String getPackageName();

    com.google.protobuf.ByteString getPackageNameBytes();

    java.lang.String getPlatform();

    com.google.protobuf.ByteString getPlatformBytes();

    java.lang.String getProtoId();

    com.google.protobuf.ByteString getProtoIdBytes();

    java.lang.String getPushChannel();

    com.google.protobuf.ByteString getPushChannelBytes();

    java.lang.String getPushToken();

    com.google.protobuf.ByteString getPushTokenBytes();

    java.lang.String getSdkVersion();

    com.google.protobuf.ByteString getSdkVersionBytes();

    com.google.protobuf.ByteString getSecretNegotiate();

    java.lang.String getToken();

    com.google.protobuf.ByteString getTokenBytes();
  }

  /**
   * Protobuf type {@code ConnectAckMsgBody}
   */
  public static final class ConnectAckMsgBody extends
      com.google.protobuf.GeneratedMessageLite<
          ConnectAckMsgBody, ConnectAckMsgBody.ConnectAckMsgBodyBuilder> implements
      ConnectAckMsgBodyOrBuilder {
    private ConnectAckMsgBody() {
      userId_ = "";
      session_ = "";
      ext_ = "";
      secretNegotiateAck_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>int32 code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int USERID_FIELD_NUMBER = 2;
    private java.lang.String userId_;
    /**
     * <code>string userId = 2;</code>
     * @return The userId.
     */
    @java.lang.Override
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * <code>string userId = 2;</code>
     * @return The bytes for userId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <code>string userId = 2;</code>
     * @param value The userId to set.
     */
    private void setUserId(
        java.lang.String value) {
      value.getClass();
    
      userId_ = value;
    }
    /**
     * <code>string userId = 2;</code>
     */
    private void clearUserId() {
      
      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <code>string userId = 2;</code>
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
      
    }

    public static final int SESSION_FIELD_NUMBER = 3;
    private java.lang.String session_;
    /**
     * <code>string session = 3;</code>
     * @return The session.
     */
    @java.lang.Override
    public java.lang.String getSession() {
      return session_;
    }
    /**
     * <code>string session = 3;</code>
     * @return The bytes for session.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSessionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(session_);
    }
    /**
     * <code>string session = 3;</code>
     * @param value The session to set.
     */
    private void setSession(
        java.lang.String value) {
      value.getClass();
    
      session_ = value;
    }
    /**
     * <code>string session = 3;</code>
     */
    private void clearSession() {
      
      session_ = getDefaultInstance().getSession();
    }
    /**
     * <code>string session = 3;</code>
     * @param value The bytes for session to set.
     */
    private void setSessionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      session_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 4;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 4;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int EXT_FIELD_NUMBER = 5;
    private java.lang.String ext_;
    /**
     * <code>string ext = 5;</code>
     * @return The ext.
     */
    @java.lang.Override
    public java.lang.String getExt() {
      return ext_;
    }
    /**
     * <code>string ext = 5;</code>
     * @return The bytes for ext.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ext_);
    }
    /**
     * <code>string ext = 5;</code>
     * @param value The ext to set.
     */
    private void setExt(
        java.lang.String value) {
      value.getClass();
    
      ext_ = value;
    }
    /**
     * <code>string ext = 5;</code>
     */
    private void clearExt() {
      
      ext_ = getDefaultInstance().getExt();
    }
    /**
     * <code>string ext = 5;</code>
     * @param value The bytes for ext to set.
     */
    private void setExtBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ext_ = value.toStringUtf8();
      
    }

    public static final int SECRETNEGOTIATEACK_FIELD_NUMBER = 101;
    private com.google.protobuf.ByteString secretNegotiateAck_;
    /**
     * <code>bytes secretNegotiateAck = 101;</code>
     * @return The secretNegotiateAck.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getSecretNegotiateAck() {
      return secretNegotiateAck_;
    }
    /**
     * <code>bytes secretNegotiateAck = 101;</code>
     * @param value The secretNegotiateAck to set.
     */
    private void setSecretNegotiateAck(com.google.protobuf.ByteString value) {
      value.getClass();
    
      secretNegotiateAck_ = value;
    }
    /**
     * <code>bytes secretNegotiateAck = 101;</code>
     */
    private void clearSecretNegotiateAck() {
      
      secretNegotiateAck_ = getDefaultInstance().getSecretNegotiateAck();
    }

    public static ConnectAckMsgBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectAckMsgBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectAckMsgBody parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectAckMsgBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectAckMsgBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectAckMsgBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectAckMsgBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConnectAckMsgBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectAckMsgBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConnectAckMsgBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectAckMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConnectAckMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConnectAckMsgBodyBuilder newBuilder() {
      return (ConnectAckMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ConnectAckMsgBodyBuilder newBuilder(ConnectAckMsgBody prototype) {
      return (ConnectAckMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code ConnectAckMsgBody}
     */
    public static final class ConnectAckMsgBodyBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ConnectAckMsgBody, ConnectAckMsgBodyBuilder> implements
        ConnectAckMsgBodyOrBuilder {
      // Construct using ConnectAckMsgBody.newBuilder()
      private ConnectAckMsgBodyBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>int32 code = 1;</code>
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string userId = 2;</code>
       * @return The userId.
       */
      @java.lang.Override
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>string userId = 2;</code>
       * @return The bytes for userId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <code>string userId = 2;</code>
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setUserId(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>string userId = 2;</code>
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <code>string userId = 2;</code>
       * @param value The bytes for userId to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <code>string session = 3;</code>
       * @return The session.
       */
      @java.lang.Override
      public java.lang.String getSession() {
        return instance.getSession();
      }
      /**
       * <code>string session = 3;</code>
       * @return The bytes for session.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSessionBytes() {
        return instance.getSessionBytes();
      }
      /**
       * <code>string session = 3;</code>
       * @param value The session to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setSession(
          java.lang.String value) {
        copyOnWrite();
        instance.setSession(value);
        return this;
      }
      /**
       * <code>string session = 3;</code>
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder clearSession() {
        copyOnWrite();
        instance.clearSession();
        return this;
      }
      /**
       * <code>string session = 3;</code>
       * @param value The bytes for session to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setSessionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSessionBytes(value);
        return this;
      }

      /**
       * <code>int64 timestamp = 4;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 4;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 4;</code>
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>string ext = 5;</code>
       * @return The ext.
       */
      @java.lang.Override
      public java.lang.String getExt() {
        return instance.getExt();
      }
      /**
       * <code>string ext = 5;</code>
       * @return The bytes for ext.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtBytes() {
        return instance.getExtBytes();
      }
      /**
       * <code>string ext = 5;</code>
       * @param value The ext to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setExt(
          java.lang.String value) {
        copyOnWrite();
        instance.setExt(value);
        return this;
      }
      /**
       * <code>string ext = 5;</code>
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder clearExt() {
        copyOnWrite();
        instance.clearExt();
        return this;
      }
      /**
       * <code>string ext = 5;</code>
       * @param value The bytes for ext to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setExtBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtBytes(value);
        return this;
      }

      /**
       * <code>bytes secretNegotiateAck = 101;</code>
       * @return The secretNegotiateAck.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSecretNegotiateAck() {
        return instance.getSecretNegotiateAck();
      }
      /**
       * <code>bytes secretNegotiateAck = 101;</code>
       * @param value The secretNegotiateAck to set.
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder setSecretNegotiateAck(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSecretNegotiateAck(value);
        return this;
      }
      /**
       * <code>bytes secretNegotiateAck = 101;</code>
       * @return This builder for chaining.
       */
      public ConnectAckMsgBodyBuilder clearSecretNegotiateAck() {
        copyOnWrite();
        instance.clearSecretNegotiateAck();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConnectAckMsgBody();
        }
        case NEW_BUILDER: {
          return new ConnectAckMsgBodyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "code_",
              "userId_",
              "session_",
              "timestamp_",
              "ext_",
              "secretNegotiateAck_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001e\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
                "\u0003\u0208\u0004\u0002\u0005\u0208e\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ConnectAckMsgBody> parser = PARSER;
          if (parser == null) {
            synchronized (ConnectAckMsgBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ConnectAckMsgBody>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ConnectAckMsgBody DEFAULT_INSTANCE;
    static {
      ConnectAckMsgBody defaultInstance = new ConnectAckMsgBody();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConnectAckMsgBody.class, defaultInstance);
    }

    public static ConnectAckMsgBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConnectAckMsgBody> PARSER;

    public static com.google.protobuf.Parser<ConnectAckMsgBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConnectAckMsgBodyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    int getCode();

    java.lang.String getExt();

    com.google.protobuf.ByteString getExtBytes();

    com.google.protobuf.ByteString getSecretNegotiateAck();

    java.lang.String getSession();

    com.google.protobuf.ByteString getSessionBytes();

    long getTimestamp();

    java.lang.String getUserId();

    com.google.protobuf.ByteString getUserIdBytes();
  }

  /**
   * Protobuf type {@code DisconnectMsgBody}
   */
  public static final class DisconnectMsgBody extends
      com.google.protobuf.GeneratedMessageLite<
          DisconnectMsgBody, DisconnectMsgBody.DisconnectMsgBodyBuilder> implements
      DisconnectMsgBodyOrBuilder {
    private DisconnectMsgBody() {
      ext_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>int32 code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 2;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 2;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 2;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int EXT_FIELD_NUMBER = 3;
    private java.lang.String ext_;
    /**
     * <code>string ext = 3;</code>
     * @return The ext.
     */
    @java.lang.Override
    public java.lang.String getExt() {
      return ext_;
    }
    /**
     * <code>string ext = 3;</code>
     * @return The bytes for ext.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ext_);
    }
    /**
     * <code>string ext = 3;</code>
     * @param value The ext to set.
     */
    private void setExt(
        java.lang.String value) {
      value.getClass();
    
      ext_ = value;
    }
    /**
     * <code>string ext = 3;</code>
     */
    private void clearExt() {
      
      ext_ = getDefaultInstance().getExt();
    }
    /**
     * <code>string ext = 3;</code>
     * @param value The bytes for ext to set.
     */
    private void setExtBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ext_ = value.toStringUtf8();
      
    }

    public static DisconnectMsgBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DisconnectMsgBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DisconnectMsgBody parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DisconnectMsgBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DisconnectMsgBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DisconnectMsgBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DisconnectMsgBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DisconnectMsgBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DisconnectMsgBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DisconnectMsgBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DisconnectMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DisconnectMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisconnectMsgBodyBuilder newBuilder() {
      return (DisconnectMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static DisconnectMsgBodyBuilder newBuilder(DisconnectMsgBody prototype) {
      return (DisconnectMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code DisconnectMsgBody}
     */
    public static final class DisconnectMsgBodyBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DisconnectMsgBody, DisconnectMsgBodyBuilder> implements
        DisconnectMsgBodyOrBuilder {
      // Construct using DisconnectMsgBody.newBuilder()
      private DisconnectMsgBodyBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public DisconnectMsgBodyBuilder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>int32 code = 1;</code>
       * @return This builder for chaining.
       */
      public DisconnectMsgBodyBuilder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>int64 timestamp = 2;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 2;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public DisconnectMsgBodyBuilder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 2;</code>
       * @return This builder for chaining.
       */
      public DisconnectMsgBodyBuilder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>string ext = 3;</code>
       * @return The ext.
       */
      @java.lang.Override
      public java.lang.String getExt() {
        return instance.getExt();
      }
      /**
       * <code>string ext = 3;</code>
       * @return The bytes for ext.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtBytes() {
        return instance.getExtBytes();
      }
      /**
       * <code>string ext = 3;</code>
       * @param value The ext to set.
       * @return This builder for chaining.
       */
      public DisconnectMsgBodyBuilder setExt(
          java.lang.String value) {
        copyOnWrite();
        instance.setExt(value);
        return this;
      }
      /**
       * <code>string ext = 3;</code>
       * @return This builder for chaining.
       */
      public DisconnectMsgBodyBuilder clearExt() {
        copyOnWrite();
        instance.clearExt();
        return this;
      }
      /**
       * <code>string ext = 3;</code>
       * @param value The bytes for ext to set.
       * @return This builder for chaining.
       */
      public DisconnectMsgBodyBuilder setExtBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DisconnectMsgBody();
        }
        case NEW_BUILDER: {
          return new DisconnectMsgBodyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "code_",
              "timestamp_",
              "ext_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002"
                + "\u0002\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DisconnectMsgBody> parser = PARSER;
          if (parser == null) {
            synchronized (DisconnectMsgBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DisconnectMsgBody>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final DisconnectMsgBody DEFAULT_INSTANCE;
    static {
      DisconnectMsgBody defaultInstance = new DisconnectMsgBody();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DisconnectMsgBody.class, defaultInstance);
    }

    public static DisconnectMsgBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DisconnectMsgBody> PARSER;

    public static com.google.protobuf.Parser<DisconnectMsgBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DisconnectMsgBodyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    int getCode();

    java.lang.String getExt();

    com.google.protobuf.ByteString getExtBytes();

    long getTimestamp();
  }

  /**
   * Protobuf type {@code PublishMsgBody}
   */
  public static final class PublishMsgBody extends
      com.google.protobuf.GeneratedMessageLite<
          PublishMsgBody, PublishMsgBody.PublishMsgBodyBuilder> implements
      PublishMsgBodyOrBuilder {
    private PublishMsgBody() {
      topic_ = "";
      targetId_ = "";
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    /**
     * <code>int32 index = 1;</code>
     * @return The index.
     */
    @java.lang.Override
    public int getIndex() {
      return index_;
    }
    /**
     * <code>int32 index = 1;</code>
     * @param value The index to set.
     */
    private void setIndex(int value) {
      
      index_ = value;
    }
    /**
     * <code>int32 index = 1;</code>
     */
    private void clearIndex() {
      
      index_ = 0;
    }

    public static final int TOPIC_FIELD_NUMBER = 2;
    private java.lang.String topic_;
    /**
     * <code>string topic = 2;</code>
     * @return The topic.
     */
    @java.lang.Override
    public java.lang.String getTopic() {
      return topic_;
    }
    /**
     * <code>string topic = 2;</code>
     * @return The bytes for topic.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTopicBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(topic_);
    }
    /**
     * <code>string topic = 2;</code>
     * @param value The topic to set.
     */
    private void setTopic(
        java.lang.String value) {
      value.getClass();
    
      topic_ = value;
    }
    /**
     * <code>string topic = 2;</code>
     */
    private void clearTopic() {
      
      topic_ = getDefaultInstance().getTopic();
    }
    /**
     * <code>string topic = 2;</code>
     * @param value The bytes for topic to set.
     */
    private void setTopicBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      topic_ = value.toStringUtf8();
      
    }

    public static final int TARGETID_FIELD_NUMBER = 3;
    private java.lang.String targetId_;
    /**
     * <code>string targetId = 3;</code>
     * @return The targetId.
     */
    @java.lang.Override
    public java.lang.String getTargetId() {
      return targetId_;
    }
    /**
     * <code>string targetId = 3;</code>
     * @return The bytes for targetId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTargetIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(targetId_);
    }
    /**
     * <code>string targetId = 3;</code>
     * @param value The targetId to set.
     */
    private void setTargetId(
        java.lang.String value) {
      value.getClass();
    
      targetId_ = value;
    }
    /**
     * <code>string targetId = 3;</code>
     */
    private void clearTargetId() {
      
      targetId_ = getDefaultInstance().getTargetId();
    }
    /**
     * <code>string targetId = 3;</code>
     * @param value The bytes for targetId to set.
     */
    private void setTargetIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      targetId_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 4;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 4;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int DATA_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString data_;
    /**
     * <code>bytes data = 5;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <code>bytes data = 5;</code>
     * @param value The data to set.
     */
    private void setData(com.google.protobuf.ByteString value) {
      value.getClass();
    
      data_ = value;
    }
    /**
     * <code>bytes data = 5;</code>
     */
    private void clearData() {
      
      data_ = getDefaultInstance().getData();
    }

    public static PublishMsgBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PublishMsgBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublishMsgBody parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PublishMsgBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublishMsgBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PublishMsgBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublishMsgBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PublishMsgBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublishMsgBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PublishMsgBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublishMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PublishMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublishMsgBodyBuilder newBuilder() {
      return (PublishMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static PublishMsgBodyBuilder newBuilder(PublishMsgBody prototype) {
      return (PublishMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code PublishMsgBody}
     */
    public static final class PublishMsgBodyBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PublishMsgBody, PublishMsgBodyBuilder> implements
        PublishMsgBodyOrBuilder {
      // Construct using PublishMsgBody.newBuilder()
      private PublishMsgBodyBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 index = 1;</code>
       * @return The index.
       */
      @java.lang.Override
      public int getIndex() {
        return instance.getIndex();
      }
      /**
       * <code>int32 index = 1;</code>
       * @param value The index to set.
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      /**
       * <code>int32 index = 1;</code>
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

      /**
       * <code>string topic = 2;</code>
       * @return The topic.
       */
      @java.lang.Override
      public java.lang.String getTopic() {
        return instance.getTopic();
      }
      /**
       * <code>string topic = 2;</code>
       * @return The bytes for topic.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTopicBytes() {
        return instance.getTopicBytes();
      }
      /**
       * <code>string topic = 2;</code>
       * @param value The topic to set.
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder setTopic(
          java.lang.String value) {
        copyOnWrite();
        instance.setTopic(value);
        return this;
      }
      /**
       * <code>string topic = 2;</code>
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder clearTopic() {
        copyOnWrite();
        instance.clearTopic();
        return this;
      }
      /**
       * <code>string topic = 2;</code>
       * @param value The bytes for topic to set.
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder setTopicBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTopicBytes(value);
        return this;
      }

      /**
       * <code>string targetId = 3;</code>
       * @return The targetId.
       */
      @java.lang.Override
      public java.lang.String getTargetId() {
        return instance.getTargetId();
      }
      /**
       * <code>string targetId = 3;</code>
       * @return The bytes for targetId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTargetIdBytes() {
        return instance.getTargetIdBytes();
      }
      /**
       * <code>string targetId = 3;</code>
       * @param value The targetId to set.
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder setTargetId(
          java.lang.String value) {
        copyOnWrite();
        instance.setTargetId(value);
        return this;
      }
      /**
       * <code>string targetId = 3;</code>
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder clearTargetId() {
        copyOnWrite();
        instance.clearTargetId();
        return this;
      }
      /**
       * <code>string targetId = 3;</code>
       * @param value The bytes for targetId to set.
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder setTargetIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTargetIdBytes(value);
        return this;
      }

      /**
       * <code>int64 timestamp = 4;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 4;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 4;</code>
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>bytes data = 5;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 5;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 5;</code>
       * @return This builder for chaining.
       */
      public PublishMsgBodyBuilder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PublishMsgBody();
        }
        case NEW_BUILDER: {
          return new PublishMsgBodyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "index_",
              "topic_",
              "targetId_",
              "timestamp_",
              "data_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208"
                + "\u0003\u0208\u0004\u0002\u0005\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PublishMsgBody> parser = PARSER;
          if (parser == null) {
            synchronized (PublishMsgBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PublishMsgBody>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PublishMsgBody DEFAULT_INSTANCE;
    static {
      PublishMsgBody defaultInstance = new PublishMsgBody();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PublishMsgBody.class, defaultInstance);
    }

    public static PublishMsgBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PublishMsgBody> PARSER;

    public static com.google.protobuf.Parser<PublishMsgBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PublishMsgBodyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    com.google.protobuf.ByteString getData();

    int getIndex();

    java.lang.String getTargetId();

    com.google.protobuf.ByteString getTargetIdBytes();

    long getTimestamp();

    java.lang.String getTopic();

    com.google.protobuf.ByteString getTopicBytes();
  }

  /**
   * Protobuf type {@code PublishAckMsgBody}
   */
  public static final class PublishAckMsgBody extends
      com.google.protobuf.GeneratedMessageLite<
          PublishAckMsgBody, PublishAckMsgBody.PublishAckMsgBodyBuilder> implements
      PublishAckMsgBodyOrBuilder {
    private PublishAckMsgBody() {
      msgId_ = "";
      clientMsgId_ = "";
    }
    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    /**
     * <code>int32 index = 1;</code>
     * @return The index.
     */
    @java.lang.Override
    public int getIndex() {
      return index_;
    }
    /**
     * <code>int32 index = 1;</code>
     * @param value The index to set.
     */
    private void setIndex(int value) {
      
      index_ = value;
    }
    /**
     * <code>int32 index = 1;</code>
     */
    private void clearIndex() {
      
      index_ = 0;
    }

    public static final int CODE_FIELD_NUMBER = 2;
    private int code_;
    /**
     * <code>int32 code = 2;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 2;</code>
     * @param value The code to set.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    /**
     * <code>int32 code = 2;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int MSGID_FIELD_NUMBER = 3;
    private java.lang.String msgId_;
    /**
     * <code>string msgId = 3;</code>
     * @return The msgId.
     */
    @java.lang.Override
    public java.lang.String getMsgId() {
      return msgId_;
    }
    /**
     * <code>string msgId = 3;</code>
     * @return The bytes for msgId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msgId_);
    }
    /**
     * <code>string msgId = 3;</code>
     * @param value The msgId to set.
     */
    private void setMsgId(
        java.lang.String value) {
      value.getClass();
    
      msgId_ = value;
    }
    /**
     * <code>string msgId = 3;</code>
     */
    private void clearMsgId() {
      
      msgId_ = getDefaultInstance().getMsgId();
    }
    /**
     * <code>string msgId = 3;</code>
     * @param value The bytes for msgId to set.
     */
    private void setMsgIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      msgId_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 4;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 4;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int MSGSEQNO_FIELD_NUMBER = 5;
    private long msgSeqNo_;
    /**
     * <code>int64 msgSeqNo = 5;</code>
     * @return The msgSeqNo.
     */
    @java.lang.Override
    public long getMsgSeqNo() {
      return msgSeqNo_;
    }
    /**
     * <code>int64 msgSeqNo = 5;</code>
     * @param value The msgSeqNo to set.
     */
    private void setMsgSeqNo(long value) {
      
      msgSeqNo_ = value;
    }
    /**
     * <code>int64 msgSeqNo = 5;</code>
     */
    private void clearMsgSeqNo() {
      
      msgSeqNo_ = 0L;
    }

    public static final int MEMBERCOUNT_FIELD_NUMBER = 6;
    private int memberCount_;
    /**
     * <code>int32 memberCount = 6;</code>
     * @return The memberCount.
     */
    @java.lang.Override
    public int getMemberCount() {
      return memberCount_;
    }
    /**
     * <code>int32 memberCount = 6;</code>
     * @param value The memberCount to set.
     */
    private void setMemberCount(int value) {
      
      memberCount_ = value;
    }
    /**
     * <code>int32 memberCount = 6;</code>
     */
    private void clearMemberCount() {
      
      memberCount_ = 0;
    }

    public static final int CLIENTMSGID_FIELD_NUMBER = 7;
    private java.lang.String clientMsgId_;
    /**
     * <code>string clientMsgId = 7;</code>
     * @return The clientMsgId.
     */
    @java.lang.Override
    public java.lang.String getClientMsgId() {
      return clientMsgId_;
    }
    /**
     * <code>string clientMsgId = 7;</code>
     * @return The bytes for clientMsgId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClientMsgIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(clientMsgId_);
    }
    /**
     * <code>string clientMsgId = 7;</code>
     * @param value The clientMsgId to set.
     */
    private void setClientMsgId(
        java.lang.String value) {
      value.getClass();
    
      clientMsgId_ = value;
    }
    /**
     * <code>string clientMsgId = 7;</code>
     */
    private void clearClientMsgId() {
      
      clientMsgId_ = getDefaultInstance().getClientMsgId();
    }
    /**
     * <code>string clientMsgId = 7;</code>
     * @param value The bytes for clientMsgId to set.
     */
    private void setClientMsgIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      clientMsgId_ = value.toStringUtf8();
      
    }

    public static final int MODIFIEDMSG_FIELD_NUMBER = 8;
    private Appmessages.DownMsg modifiedMsg_;
    /**
     * <code>DownMsg modifiedMsg = 8;</code>
     */
    @java.lang.Override
    public boolean hasModifiedMsg() {
      return modifiedMsg_ != null;
    }
    /**
     * <code>DownMsg modifiedMsg = 8;</code>
     */
    @java.lang.Override
    public Appmessages.DownMsg getModifiedMsg() {
      return modifiedMsg_ == null ? Appmessages.DownMsg.getDefaultInstance() : modifiedMsg_;
    }
    /**
     * <code>DownMsg modifiedMsg = 8;</code>
     */
    private void setModifiedMsg(Appmessages.DownMsg value) {
      value.getClass();
  modifiedMsg_ = value;
      
    }
    /**
     * <code>DownMsg modifiedMsg = 8;</code>
     */
    private void mergeModifiedMsg(Appmessages.DownMsg value) {
      value.getClass();
  if (modifiedMsg_ != null &&
        modifiedMsg_ != Appmessages.DownMsg.getDefaultInstance()) {
      modifiedMsg_ =
        Appmessages.DownMsg.newBuilder(modifiedMsg_).mergeFrom(value).buildPartial();
    } else {
      modifiedMsg_ = value;
    }
    
    }
    /**
     * <code>DownMsg modifiedMsg = 8;</code>
     */
    private void clearModifiedMsg() {  modifiedMsg_ = null;
      
    }

    public static PublishAckMsgBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PublishAckMsgBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublishAckMsgBody parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PublishAckMsgBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublishAckMsgBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PublishAckMsgBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublishAckMsgBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PublishAckMsgBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublishAckMsgBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PublishAckMsgBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublishAckMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PublishAckMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublishAckMsgBodyBuilder newBuilder() {
      return (PublishAckMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static PublishAckMsgBodyBuilder newBuilder(PublishAckMsgBody prototype) {
      return (PublishAckMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code PublishAckMsgBody}
     */
    public static final class PublishAckMsgBodyBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PublishAckMsgBody, PublishAckMsgBodyBuilder> implements
        PublishAckMsgBodyOrBuilder {
      // Construct using PublishAckMsgBody.newBuilder()
      private PublishAckMsgBodyBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 index = 1;</code>
       * @return The index.
       */
      @java.lang.Override
      public int getIndex() {
        return instance.getIndex();
      }
      /**
       * <code>int32 index = 1;</code>
       * @param value The index to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      /**
       * <code>int32 index = 1;</code>
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

      /**
       * <code>int32 code = 2;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 2;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>int32 code = 2;</code>
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string msgId = 3;</code>
       * @return The msgId.
       */
      @java.lang.Override
      public java.lang.String getMsgId() {
        return instance.getMsgId();
      }
      /**
       * <code>string msgId = 3;</code>
       * @return The bytes for msgId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgIdBytes() {
        return instance.getMsgIdBytes();
      }
      /**
       * <code>string msgId = 3;</code>
       * @param value The msgId to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setMsgId(
          java.lang.String value) {
        copyOnWrite();
        instance.setMsgId(value);
        return this;
      }
      /**
       * <code>string msgId = 3;</code>
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder clearMsgId() {
        copyOnWrite();
        instance.clearMsgId();
        return this;
      }
      /**
       * <code>string msgId = 3;</code>
       * @param value The bytes for msgId to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setMsgIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgIdBytes(value);
        return this;
      }

      /**
       * <code>int64 timestamp = 4;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 4;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 4;</code>
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>int64 msgSeqNo = 5;</code>
       * @return The msgSeqNo.
       */
      @java.lang.Override
      public long getMsgSeqNo() {
        return instance.getMsgSeqNo();
      }
      /**
       * <code>int64 msgSeqNo = 5;</code>
       * @param value The msgSeqNo to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setMsgSeqNo(long value) {
        copyOnWrite();
        instance.setMsgSeqNo(value);
        return this;
      }
      /**
       * <code>int64 msgSeqNo = 5;</code>
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder clearMsgSeqNo() {
        copyOnWrite();
        instance.clearMsgSeqNo();
        return this;
      }

      /**
       * <code>int32 memberCount = 6;</code>
       * @return The memberCount.
       */
      @java.lang.Override
      public int getMemberCount() {
        return instance.getMemberCount();
      }
      /**
       * <code>int32 memberCount = 6;</code>
       * @param value The memberCount to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setMemberCount(int value) {
        copyOnWrite();
        instance.setMemberCount(value);
        return this;
      }
      /**
       * <code>int32 memberCount = 6;</code>
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder clearMemberCount() {
        copyOnWrite();
        instance.clearMemberCount();
        return this;
      }

      /**
       * <code>string clientMsgId = 7;</code>
       * @return The clientMsgId.
       */
      @java.lang.Override
      public java.lang.String getClientMsgId() {
        return instance.getClientMsgId();
      }
      /**
       * <code>string clientMsgId = 7;</code>
       * @return The bytes for clientMsgId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getClientMsgIdBytes() {
        return instance.getClientMsgIdBytes();
      }
      /**
       * <code>string clientMsgId = 7;</code>
       * @param value The clientMsgId to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setClientMsgId(
          java.lang.String value) {
        copyOnWrite();
        instance.setClientMsgId(value);
        return this;
      }
      /**
       * <code>string clientMsgId = 7;</code>
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder clearClientMsgId() {
        copyOnWrite();
        instance.clearClientMsgId();
        return this;
      }
      /**
       * <code>string clientMsgId = 7;</code>
       * @param value The bytes for clientMsgId to set.
       * @return This builder for chaining.
       */
      public PublishAckMsgBodyBuilder setClientMsgIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setClientMsgIdBytes(value);
        return this;
      }

      /**
       * <code>DownMsg modifiedMsg = 8;</code>
       */
      @java.lang.Override
      public boolean hasModifiedMsg() {
        return instance.hasModifiedMsg();
      }
      /**
       * <code>DownMsg modifiedMsg = 8;</code>
       */
      @java.lang.Override
      public Appmessages.DownMsg getModifiedMsg() {
        return instance.getModifiedMsg();
      }
      /**
       * <code>DownMsg modifiedMsg = 8;</code>
       */
      public PublishAckMsgBodyBuilder setModifiedMsg(Appmessages.DownMsg value) {
        copyOnWrite();
        instance.setModifiedMsg(value);
        return this;
        }
      /**
       * <code>DownMsg modifiedMsg = 8;</code>
       */
      public PublishAckMsgBodyBuilder setModifiedMsg(
          Appmessages.DownMsg.DownMsgBuilder builderForValue) {
        copyOnWrite();
        instance.setModifiedMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>DownMsg modifiedMsg = 8;</code>
       */
      public PublishAckMsgBodyBuilder mergeModifiedMsg(Appmessages.DownMsg value) {
        copyOnWrite();
        instance.mergeModifiedMsg(value);
        return this;
      }
      /**
       * <code>DownMsg modifiedMsg = 8;</code>
       */
      public PublishAckMsgBodyBuilder clearModifiedMsg() {  copyOnWrite();
        instance.clearModifiedMsg();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PublishAckMsgBody();
        }
        case NEW_BUILDER: {
          return new PublishAckMsgBodyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "index_",
              "code_",
              "msgId_",
              "timestamp_",
              "msgSeqNo_",
              "memberCount_",
              "clientMsgId_",
              "modifiedMsg_",
            };
            java.lang.String info =
                "\u0000\u0008\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
                "\u0003\u0208\u0004\u0002\u0005\u0002\u0006\u0004\u0007\u0208\b\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PublishAckMsgBody> parser = PARSER;
          if (parser == null) {
            synchronized (PublishAckMsgBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PublishAckMsgBody>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PublishAckMsgBody DEFAULT_INSTANCE;
    static {
      PublishAckMsgBody defaultInstance = new PublishAckMsgBody();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PublishAckMsgBody.class, defaultInstance);
    }

    public static PublishAckMsgBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PublishAckMsgBody> PARSER;

    public static com.google.protobuf.Parser<PublishAckMsgBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PublishAckMsgBodyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    java.lang.String getClientMsgId();

    com.google.protobuf.ByteString getClientMsgIdBytes();

    int getCode();

    int getIndex();

    int getMemberCount();

    Appmessages.DownMsg getModifiedMsg();

    java.lang.String getMsgId();

    com.google.protobuf.ByteString getMsgIdBytes();

    long getMsgSeqNo();

    long getTimestamp();

    boolean hasModifiedMsg();
  }

  /**
   * Protobuf type {@code QueryMsgBody}
   */
  public static final class QueryMsgBody extends
      com.google.protobuf.GeneratedMessageLite<
          QueryMsgBody, QueryMsgBody.QueryMsgBodyBuilder> implements
      QueryMsgBodyOrBuilder {
    private QueryMsgBody() {
      topic_ = "";
      targetId_ = "";
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    /**
     * <code>int32 index = 1;</code>
     * @return The index.
     */
    @java.lang.Override
    public int getIndex() {
      return index_;
    }
    /**
     * <code>int32 index = 1;</code>
     * @param value The index to set.
     */
    private void setIndex(int value) {
      
      index_ = value;
    }
    /**
     * <code>int32 index = 1;</code>
     */
    private void clearIndex() {
      
      index_ = 0;
    }

    public static final int TOPIC_FIELD_NUMBER = 2;
    private java.lang.String topic_;
    /**
     * <code>string topic = 2;</code>
     * @return The topic.
     */
    @java.lang.Override
    public java.lang.String getTopic() {
      return topic_;
    }
    /**
     * <code>string topic = 2;</code>
     * @return The bytes for topic.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTopicBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(topic_);
    }
    /**
     * <code>string topic = 2;</code>
     * @param value The topic to set.
     */
    private void setTopic(
        java.lang.String value) {
      value.getClass();
    
      topic_ = value;
    }
    /**
     * <code>string topic = 2;</code>
     */
    private void clearTopic() {
      
      topic_ = getDefaultInstance().getTopic();
    }
    /**
     * <code>string topic = 2;</code>
     * @param value The bytes for topic to set.
     */
    private void setTopicBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      topic_ = value.toStringUtf8();
      
    }

    public static final int TARGETID_FIELD_NUMBER = 3;
    private java.lang.String targetId_;
    /**
     * <code>string targetId = 3;</code>
     * @return The targetId.
     */
    @java.lang.Override
    public java.lang.String getTargetId() {
      return targetId_;
    }
    /**
     * <code>string targetId = 3;</code>
     * @return The bytes for targetId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTargetIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(targetId_);
    }
    /**
     * <code>string targetId = 3;</code>
     * @param value The targetId to set.
     */
    private void setTargetId(
        java.lang.String value) {
      value.getClass();
    
      targetId_ = value;
    }
    /**
     * <code>string targetId = 3;</code>
     */
    private void clearTargetId() {
      
      targetId_ = getDefaultInstance().getTargetId();
    }
    /**
     * <code>string targetId = 3;</code>
     * @param value The bytes for targetId to set.
     */
    private void setTargetIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      targetId_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 4;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 4;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int DATA_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString data_;
    /**
     * <code>bytes data = 5;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <code>bytes data = 5;</code>
     * @param value The data to set.
     */
    private void setData(com.google.protobuf.ByteString value) {
      value.getClass();
    
      data_ = value;
    }
    /**
     * <code>bytes data = 5;</code>
     */
    private void clearData() {
      
      data_ = getDefaultInstance().getData();
    }

    public static QueryMsgBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryMsgBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryMsgBody parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryMsgBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryMsgBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryMsgBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryMsgBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryMsgBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryMsgBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QueryMsgBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryMsgBodyBuilder newBuilder() {
      return (QueryMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static QueryMsgBodyBuilder newBuilder(QueryMsgBody prototype) {
      return (QueryMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code QueryMsgBody}
     */
    public static final class QueryMsgBodyBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryMsgBody, QueryMsgBodyBuilder> implements
        QueryMsgBodyOrBuilder {
      // Construct using QueryMsgBody.newBuilder()
      private QueryMsgBodyBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 index = 1;</code>
       * @return The index.
       */
      @java.lang.Override
      public int getIndex() {
        return instance.getIndex();
      }
      /**
       * <code>int32 index = 1;</code>
       * @param value The index to set.
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      /**
       * <code>int32 index = 1;</code>
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

      /**
       * <code>string topic = 2;</code>
       * @return The topic.
       */
      @java.lang.Override
      public java.lang.String getTopic() {
        return instance.getTopic();
      }
      /**
       * <code>string topic = 2;</code>
       * @return The bytes for topic.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTopicBytes() {
        return instance.getTopicBytes();
      }
      /**
       * <code>string topic = 2;</code>
       * @param value The topic to set.
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder setTopic(
          java.lang.String value) {
        copyOnWrite();
        instance.setTopic(value);
        return this;
      }
      /**
       * <code>string topic = 2;</code>
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder clearTopic() {
        copyOnWrite();
        instance.clearTopic();
        return this;
      }
      /**
       * <code>string topic = 2;</code>
       * @param value The bytes for topic to set.
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder setTopicBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTopicBytes(value);
        return this;
      }

      /**
       * <code>string targetId = 3;</code>
       * @return The targetId.
       */
      @java.lang.Override
      public java.lang.String getTargetId() {
        return instance.getTargetId();
      }
      /**
       * <code>string targetId = 3;</code>
       * @return The bytes for targetId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTargetIdBytes() {
        return instance.getTargetIdBytes();
      }
      /**
       * <code>string targetId = 3;</code>
       * @param value The targetId to set.
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder setTargetId(
          java.lang.String value) {
        copyOnWrite();
        instance.setTargetId(value);
        return this;
      }
      /**
       * <code>string targetId = 3;</code>
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder clearTargetId() {
        copyOnWrite();
        instance.clearTargetId();
        return this;
      }
      /**
       * <code>string targetId = 3;</code>
       * @param value The bytes for targetId to set.
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder setTargetIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTargetIdBytes(value);
        return this;
      }

      /**
       * <code>int64 timestamp = 4;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 4;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 4;</code>
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>bytes data = 5;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 5;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 5;</code>
       * @return This builder for chaining.
       */
      public QueryMsgBodyBuilder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryMsgBody();
        }
        case NEW_BUILDER: {
          return new QueryMsgBodyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "index_",
              "topic_",
              "targetId_",
              "timestamp_",
              "data_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208"
                + "\u0003\u0208\u0004\u0002\u0005\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<QueryMsgBody> parser = PARSER;
          if (parser == null) {
            synchronized (QueryMsgBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<QueryMsgBody>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final QueryMsgBody DEFAULT_INSTANCE;
    static {
      QueryMsgBody defaultInstance = new QueryMsgBody();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        QueryMsgBody.class, defaultInstance);
    }

    public static QueryMsgBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<QueryMsgBody> PARSER;

    public static com.google.protobuf.Parser<QueryMsgBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface QueryMsgBodyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    com.google.protobuf.ByteString getData();

    int getIndex();

    java.lang.String getTargetId();

    com.google.protobuf.ByteString getTargetIdBytes();

    long getTimestamp();

    java.lang.String getTopic();

    com.google.protobuf.ByteString getTopicBytes();
  }

  /**
   * Protobuf type {@code QueryAckMsgBody}
   */
  public static final class QueryAckMsgBody extends
      com.google.protobuf.GeneratedMessageLite<
          QueryAckMsgBody, QueryAckMsgBody.QueryAckMsgBodyBuilder> implements
      QueryAckMsgBodyOrBuilder {
    private QueryAckMsgBody() {
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    /**
     * <code>int32 index = 1;</code>
     * @return The index.
     */
    @java.lang.Override
    public int getIndex() {
      return index_;
    }
    /**
     * <code>int32 index = 1;</code>
     * @param value The index to set.
     */
    private void setIndex(int value) {
      
      index_ = value;
    }
    /**
     * <code>int32 index = 1;</code>
     */
    private void clearIndex() {
      
      index_ = 0;
    }

    public static final int CODE_FIELD_NUMBER = 2;
    private int code_;
    /**
     * <code>int32 code = 2;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 2;</code>
     * @param value The code to set.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    /**
     * <code>int32 code = 2;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 3;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 3;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 3;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int DATA_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString data_;
    /**
     * <code>bytes data = 4;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <code>bytes data = 4;</code>
     * @param value The data to set.
     */
    private void setData(com.google.protobuf.ByteString value) {
      value.getClass();
    
      data_ = value;
    }
    /**
     * <code>bytes data = 4;</code>
     */
    private void clearData() {
      
      data_ = getDefaultInstance().getData();
    }

    public static QueryAckMsgBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryAckMsgBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryAckMsgBody parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryAckMsgBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryAckMsgBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryAckMsgBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryAckMsgBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryAckMsgBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryAckMsgBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QueryAckMsgBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryAckMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryAckMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryAckMsgBodyBuilder newBuilder() {
      return (QueryAckMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static QueryAckMsgBodyBuilder newBuilder(QueryAckMsgBody prototype) {
      return (QueryAckMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code QueryAckMsgBody}
     */
    public static final class QueryAckMsgBodyBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryAckMsgBody, QueryAckMsgBodyBuilder> implements
        QueryAckMsgBodyOrBuilder {
      // Construct using QueryAckMsgBody.newBuilder()
      private QueryAckMsgBodyBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 index = 1;</code>
       * @return The index.
       */
      @java.lang.Override
      public int getIndex() {
        return instance.getIndex();
      }
      /**
       * <code>int32 index = 1;</code>
       * @param value The index to set.
       * @return This builder for chaining.
       */
      public QueryAckMsgBodyBuilder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      /**
       * <code>int32 index = 1;</code>
       * @return This builder for chaining.
       */
      public QueryAckMsgBodyBuilder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

      /**
       * <code>int32 code = 2;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 2;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public QueryAckMsgBodyBuilder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>int32 code = 2;</code>
       * @return This builder for chaining.
       */
      public QueryAckMsgBodyBuilder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>int64 timestamp = 3;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 3;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public QueryAckMsgBodyBuilder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 3;</code>
       * @return This builder for chaining.
       */
      public QueryAckMsgBodyBuilder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>bytes data = 4;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 4;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public QueryAckMsgBodyBuilder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 4;</code>
       * @return This builder for chaining.
       */
      public QueryAckMsgBodyBuilder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryAckMsgBody();
        }
        case NEW_BUILDER: {
          return new QueryAckMsgBodyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "index_",
              "code_",
              "timestamp_",
              "data_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004"
                + "\u0003\u0002\u0004\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<QueryAckMsgBody> parser = PARSER;
          if (parser == null) {
            synchronized (QueryAckMsgBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<QueryAckMsgBody>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final QueryAckMsgBody DEFAULT_INSTANCE;
    static {
      QueryAckMsgBody defaultInstance = new QueryAckMsgBody();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        QueryAckMsgBody.class, defaultInstance);
    }

    public static QueryAckMsgBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<QueryAckMsgBody> PARSER;

    public static com.google.protobuf.Parser<QueryAckMsgBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface QueryAckMsgBodyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    int getCode();

    com.google.protobuf.ByteString getData();

    int getIndex();

    long getTimestamp();
  }

  /**
   * Protobuf type {@code QueryConfirmMsgBody}
   */
  public static final class QueryConfirmMsgBody extends
      com.google.protobuf.GeneratedMessageLite<
          QueryConfirmMsgBody, QueryConfirmMsgBody.QueryConfirmMsgBodyBuilder> implements
      QueryConfirmMsgBodyOrBuilder {
    private QueryConfirmMsgBody() {
    }
    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    /**
     * <code>int32 index = 1;</code>
     * @return The index.
     */
    @java.lang.Override
    public int getIndex() {
      return index_;
    }
    /**
     * <code>int32 index = 1;</code>
     * @param value The index to set.
     */
    private void setIndex(int value) {
      
      index_ = value;
    }
    /**
     * <code>int32 index = 1;</code>
     */
    private void clearIndex() {
      
      index_ = 0;
    }

    public static QueryConfirmMsgBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryConfirmMsgBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryConfirmMsgBody parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryConfirmMsgBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryConfirmMsgBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryConfirmMsgBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryConfirmMsgBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryConfirmMsgBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryConfirmMsgBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QueryConfirmMsgBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryConfirmMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryConfirmMsgBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryConfirmMsgBodyBuilder newBuilder() {
      return (QueryConfirmMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static QueryConfirmMsgBodyBuilder newBuilder(QueryConfirmMsgBody prototype) {
      return (QueryConfirmMsgBodyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code QueryConfirmMsgBody}
     */
    public static final class QueryConfirmMsgBodyBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryConfirmMsgBody, QueryConfirmMsgBodyBuilder> implements
        QueryConfirmMsgBodyOrBuilder {
      // Construct using QueryConfirmMsgBody.newBuilder()
      private QueryConfirmMsgBodyBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 index = 1;</code>
       * @return The index.
       */
      @java.lang.Override
      public int getIndex() {
        return instance.getIndex();
      }
      /**
       * <code>int32 index = 1;</code>
       * @param value The index to set.
       * @return This builder for chaining.
       */
      public QueryConfirmMsgBodyBuilder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      /**
       * <code>int32 index = 1;</code>
       * @return This builder for chaining.
       */
      public QueryConfirmMsgBodyBuilder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryConfirmMsgBody();
        }
        case NEW_BUILDER: {
          return new QueryConfirmMsgBodyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "index_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<QueryConfirmMsgBody> parser = PARSER;
          if (parser == null) {
            synchronized (QueryConfirmMsgBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<QueryConfirmMsgBody>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final QueryConfirmMsgBody DEFAULT_INSTANCE;
    static {
      QueryConfirmMsgBody defaultInstance = new QueryConfirmMsgBody();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        QueryConfirmMsgBody.class, defaultInstance);
    }

    public static QueryConfirmMsgBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<QueryConfirmMsgBody> PARSER;

    public static com.google.protobuf.Parser<QueryConfirmMsgBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface QueryConfirmMsgBodyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    int getIndex();
  }

  /**
   * Protobuf type {@code ImWebsocketMsg}
   */
  public static final class ImWebsocketMsg extends
      com.google.protobuf.GeneratedMessageLite<
          ImWebsocketMsg, ImWebsocketMsg.ImWebsocketMsgBuilder> implements
      ImWebsocketMsgOrBuilder {
    private ImWebsocketMsg() {
      payload_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int testofCase_ = 0;
    private java.lang.Object testof_;
    public enum TestofCase {
      CONNECTMSGBODY(11),
      CONNECTACKMSGBODY(12),
      DISCONNECTMSGBODY(13),
      PUBLISHMSGBODY(14),
      PUBACKMSGBODY(15),
      QRYMSGBODY(16),
      QRYACKMSGBODY(17),
      QRYCONFIRMMSGBODY(18),
      TESTOF_NOT_SET(0);
      public final int value;
      private TestofCase(int value) {
        this.value = value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static TestofCase valueOf(int value) {
        return forNumber(value);
      }

      public static TestofCase forNumber(int value) {
        switch (value) {
          case 11: return CONNECTMSGBODY;
          case 12: return CONNECTACKMSGBODY;
          case 13: return DISCONNECTMSGBODY;
          case 14: return PUBLISHMSGBODY;
          case 15: return PUBACKMSGBODY;
          case 16: return QRYMSGBODY;
          case 17: return QRYACKMSGBODY;
          case 18: return QRYCONFIRMMSGBODY;
          case 0: return TESTOF_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    @java.lang.Override
    public TestofCase
    getTestofCase() {
      return TestofCase.forNumber(
          testofCase_);
    }

    private void clearTestof() {
      testofCase_ = 0;
      testof_ = null;
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * <code>int32 version = 1;</code>
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    /**
     * <code>int32 version = 1;</code>
     * @param value The version to set.
     */
    private void setVersion(int value) {
      
      version_ = value;
    }
    /**
     * <code>int32 version = 1;</code>
     */
    private void clearVersion() {
      
      version_ = 0;
    }

    public static final int CMD_FIELD_NUMBER = 2;
    private int cmd_;
    /**
     * <code>int32 cmd = 2;</code>
     * @return The cmd.
     */
    @java.lang.Override
    public int getCmd() {
      return cmd_;
    }
    /**
     * <code>int32 cmd = 2;</code>
     * @param value The cmd to set.
     */
    private void setCmd(int value) {
      
      cmd_ = value;
    }
    /**
     * <code>int32 cmd = 2;</code>
     */
    private void clearCmd() {
      
      cmd_ = 0;
    }

    public static final int QOS_FIELD_NUMBER = 3;
    private int qos_;
    /**
     * <code>int32 qos = 3;</code>
     * @return The qos.
     */
    @java.lang.Override
    public int getQos() {
      return qos_;
    }
    /**
     * <code>int32 qos = 3;</code>
     * @param value The qos to set.
     */
    private void setQos(int value) {
      
      qos_ = value;
    }
    /**
     * <code>int32 qos = 3;</code>
     */
    private void clearQos() {
      
      qos_ = 0;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString payload_;
    /**
     * <code>bytes payload = 4;</code>
     * @return The payload.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getPayload() {
      return payload_;
    }
    /**
     * <code>bytes payload = 4;</code>
     * @param value The payload to set.
     */
    private void setPayload(com.google.protobuf.ByteString value) {
      value.getClass();
    
      payload_ = value;
    }
    /**
     * <code>bytes payload = 4;</code>
     */
    private void clearPayload() {
      
      payload_ = getDefaultInstance().getPayload();
    }

    public static final int CONNECTMSGBODY_FIELD_NUMBER = 11;
    /**
     * <code>ConnectMsgBody connectMsgBody = 11;</code>
     */
    @java.lang.Override
    public boolean hasConnectMsgBody() {
      return testofCase_ == 11;
    }
    /**
     * <code>ConnectMsgBody connectMsgBody = 11;</code>
     */
    @java.lang.Override
    public ConnectMsgBody getConnectMsgBody() {
      if (testofCase_ == 11) {
         return (ConnectMsgBody) testof_;
      }
      return ConnectMsgBody.getDefaultInstance();
    }
    /**
     * <code>ConnectMsgBody connectMsgBody = 11;</code>
     */
    private void setConnectMsgBody(ConnectMsgBody value) {
      value.getClass();
  testof_ = value;
      testofCase_ = 11;
    }
    /**
     * <code>ConnectMsgBody connectMsgBody = 11;</code>
     */
    private void mergeConnectMsgBody(ConnectMsgBody value) {
      value.getClass();
  if (testofCase_ == 11 &&
          testof_ != ConnectMsgBody.getDefaultInstance()) {
        testof_ = ConnectMsgBody.newBuilder(
            (ConnectMsgBody) testof_)
            .mergeFrom(value).buildPartial();
      } else {
        testof_ = value;
      }
      testofCase_ = 11;
    }
    /**
     * <code>ConnectMsgBody connectMsgBody = 11;</code>
     */
    private void clearConnectMsgBody() {
      if (testofCase_ == 11) {
        testofCase_ = 0;
        testof_ = null;
      }
    }

    public static final int CONNECTACKMSGBODY_FIELD_NUMBER = 12;
    /**
     * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
     */
    @java.lang.Override
    public boolean hasConnectAckMsgBody() {
      return testofCase_ == 12;
    }
    /**
     * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
     */
    @java.lang.Override
    public ConnectAckMsgBody getConnectAckMsgBody() {
      if (testofCase_ == 12) {
         return (ConnectAckMsgBody) testof_;
      }
      return ConnectAckMsgBody.getDefaultInstance();
    }
    /**
     * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
     */
    private void setConnectAckMsgBody(ConnectAckMsgBody value) {
      value.getClass();
  testof_ = value;
      testofCase_ = 12;
    }
    /**
     * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
     */
    private void mergeConnectAckMsgBody(ConnectAckMsgBody value) {
      value.getClass();
  if (testofCase_ == 12 &&
          testof_ != ConnectAckMsgBody.getDefaultInstance()) {
        testof_ = ConnectAckMsgBody.newBuilder(
            (ConnectAckMsgBody) testof_)
            .mergeFrom(value).buildPartial();
      } else {
        testof_ = value;
      }
      testofCase_ = 12;
    }
    /**
     * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
     */
    private void clearConnectAckMsgBody() {
      if (testofCase_ == 12) {
        testofCase_ = 0;
        testof_ = null;
      }
    }

    public static final int DISCONNECTMSGBODY_FIELD_NUMBER = 13;
    /**
     * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
     */
    @java.lang.Override
    public boolean hasDisconnectMsgBody() {
      return testofCase_ == 13;
    }
    /**
     * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
     */
    @java.lang.Override
    public DisconnectMsgBody getDisconnectMsgBody() {
      if (testofCase_ == 13) {
         return (DisconnectMsgBody) testof_;
      }
      return DisconnectMsgBody.getDefaultInstance();
    }
    /**
     * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
     */
    private void setDisconnectMsgBody(DisconnectMsgBody value) {
      value.getClass();
  testof_ = value;
      testofCase_ = 13;
    }
    /**
     * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
     */
    private void mergeDisconnectMsgBody(DisconnectMsgBody value) {
      value.getClass();
  if (testofCase_ == 13 &&
          testof_ != DisconnectMsgBody.getDefaultInstance()) {
        testof_ = DisconnectMsgBody.newBuilder(
            (DisconnectMsgBody) testof_)
            .mergeFrom(value).buildPartial();
      } else {
        testof_ = value;
      }
      testofCase_ = 13;
    }
    /**
     * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
     */
    private void clearDisconnectMsgBody() {
      if (testofCase_ == 13) {
        testofCase_ = 0;
        testof_ = null;
      }
    }

    public static final int PUBLISHMSGBODY_FIELD_NUMBER = 14;
    /**
     * <code>PublishMsgBody publishMsgBody = 14;</code>
     */
    @java.lang.Override
    public boolean hasPublishMsgBody() {
      return testofCase_ == 14;
    }
    /**
     * <code>PublishMsgBody publishMsgBody = 14;</code>
     */
    @java.lang.Override
    public PublishMsgBody getPublishMsgBody() {
      if (testofCase_ == 14) {
         return (PublishMsgBody) testof_;
      }
      return PublishMsgBody.getDefaultInstance();
    }
    /**
     * <code>PublishMsgBody publishMsgBody = 14;</code>
     */
    private void setPublishMsgBody(PublishMsgBody value) {
      value.getClass();
  testof_ = value;
      testofCase_ = 14;
    }
    /**
     * <code>PublishMsgBody publishMsgBody = 14;</code>
     */
    private void mergePublishMsgBody(PublishMsgBody value) {
      value.getClass();
  if (testofCase_ == 14 &&
          testof_ != PublishMsgBody.getDefaultInstance()) {
        testof_ = PublishMsgBody.newBuilder(
            (PublishMsgBody) testof_)
            .mergeFrom(value).buildPartial();
      } else {
        testof_ = value;
      }
      testofCase_ = 14;
    }
    /**
     * <code>PublishMsgBody publishMsgBody = 14;</code>
     */
    private void clearPublishMsgBody() {
      if (testofCase_ == 14) {
        testofCase_ = 0;
        testof_ = null;
      }
    }

    public static final int PUBACKMSGBODY_FIELD_NUMBER = 15;
    /**
     * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
     */
    @java.lang.Override
    public boolean hasPubAckMsgBody() {
      return testofCase_ == 15;
    }
    /**
     * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
     */
    @java.lang.Override
    public PublishAckMsgBody getPubAckMsgBody() {
      if (testofCase_ == 15) {
         return (PublishAckMsgBody) testof_;
      }
      return PublishAckMsgBody.getDefaultInstance();
    }
    /**
     * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
     */
    private void setPubAckMsgBody(PublishAckMsgBody value) {
      value.getClass();
  testof_ = value;
      testofCase_ = 15;
    }
    /**
     * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
     */
    private void mergePubAckMsgBody(PublishAckMsgBody value) {
      value.getClass();
  if (testofCase_ == 15 &&
          testof_ != PublishAckMsgBody.getDefaultInstance()) {
        testof_ = PublishAckMsgBody.newBuilder(
            (PublishAckMsgBody) testof_)
            .mergeFrom(value).buildPartial();
      } else {
        testof_ = value;
      }
      testofCase_ = 15;
    }
    /**
     * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
     */
    private void clearPubAckMsgBody() {
      if (testofCase_ == 15) {
        testofCase_ = 0;
        testof_ = null;
      }
    }

    public static final int QRYMSGBODY_FIELD_NUMBER = 16;
    /**
     * <code>QueryMsgBody qryMsgBody = 16;</code>
     */
    @java.lang.Override
    public boolean hasQryMsgBody() {
      return testofCase_ == 16;
    }
    /**
     * <code>QueryMsgBody qryMsgBody = 16;</code>
     */
    @java.lang.Override
    public QueryMsgBody getQryMsgBody() {
      if (testofCase_ == 16) {
         return (QueryMsgBody) testof_;
      }
      return QueryMsgBody.getDefaultInstance();
    }
    /**
     * <code>QueryMsgBody qryMsgBody = 16;</code>
     */
    private void setQryMsgBody(QueryMsgBody value) {
      value.getClass();
  testof_ = value;
      testofCase_ = 16;
    }
    /**
     * <code>QueryMsgBody qryMsgBody = 16;</code>
     */
    private void mergeQryMsgBody(QueryMsgBody value) {
      value.getClass();
  if (testofCase_ == 16 &&
          testof_ != QueryMsgBody.getDefaultInstance()) {
        testof_ = QueryMsgBody.newBuilder(
            (QueryMsgBody) testof_)
            .mergeFrom(value).buildPartial();
      } else {
        testof_ = value;
      }
      testofCase_ = 16;
    }
    /**
     * <code>QueryMsgBody qryMsgBody = 16;</code>
     */
    private void clearQryMsgBody() {
      if (testofCase_ == 16) {
        testofCase_ = 0;
        testof_ = null;
      }
    }

    public static final int QRYACKMSGBODY_FIELD_NUMBER = 17;
    /**
     * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
     */
    @java.lang.Override
    public boolean hasQryAckMsgBody() {
      return testofCase_ == 17;
    }
    /**
     * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
     */
    @java.lang.Override
    public QueryAckMsgBody getQryAckMsgBody() {
      if (testofCase_ == 17) {
         return (QueryAckMsgBody) testof_;
      }
      return QueryAckMsgBody.getDefaultInstance();
    }
    /**
     * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
     */
    private void setQryAckMsgBody(QueryAckMsgBody value) {
      value.getClass();
  testof_ = value;
      testofCase_ = 17;
    }
    /**
     * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
     */
    private void mergeQryAckMsgBody(QueryAckMsgBody value) {
      value.getClass();
  if (testofCase_ == 17 &&
          testof_ != QueryAckMsgBody.getDefaultInstance()) {
        testof_ = QueryAckMsgBody.newBuilder(
            (QueryAckMsgBody) testof_)
            .mergeFrom(value).buildPartial();
      } else {
        testof_ = value;
      }
      testofCase_ = 17;
    }
    /**
     * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
     */
    private void clearQryAckMsgBody() {
      if (testofCase_ == 17) {
        testofCase_ = 0;
        testof_ = null;
      }
    }

    public static final int QRYCONFIRMMSGBODY_FIELD_NUMBER = 18;
    /**
     * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
     */
    @java.lang.Override
    public boolean hasQryConfirmMsgBody() {
      return testofCase_ == 18;
    }
    /**
     * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
     */
    @java.lang.Override
    public QueryConfirmMsgBody getQryConfirmMsgBody() {
      if (testofCase_ == 18) {
         return (QueryConfirmMsgBody) testof_;
      }
      return QueryConfirmMsgBody.getDefaultInstance();
    }
    /**
     * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
     */
    private void setQryConfirmMsgBody(QueryConfirmMsgBody value) {
      value.getClass();
  testof_ = value;
      testofCase_ = 18;
    }
    /**
     * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
     */
    private void mergeQryConfirmMsgBody(QueryConfirmMsgBody value) {
      value.getClass();
  if (testofCase_ == 18 &&
          testof_ != QueryConfirmMsgBody.getDefaultInstance()) {
        testof_ = QueryConfirmMsgBody.newBuilder(
            (QueryConfirmMsgBody) testof_)
            .mergeFrom(value).buildPartial();
      } else {
        testof_ = value;
      }
      testofCase_ = 18;
    }
    /**
     * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
     */
    private void clearQryConfirmMsgBody() {
      if (testofCase_ == 18) {
        testofCase_ = 0;
        testof_ = null;
      }
    }

    public static ImWebsocketMsg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImWebsocketMsg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImWebsocketMsg parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImWebsocketMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImWebsocketMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImWebsocketMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImWebsocketMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImWebsocketMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImWebsocketMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ImWebsocketMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImWebsocketMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImWebsocketMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImWebsocketMsgBuilder newBuilder() {
      return (ImWebsocketMsgBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ImWebsocketMsgBuilder newBuilder(ImWebsocketMsg prototype) {
      return (ImWebsocketMsgBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code ImWebsocketMsg}
     */
    public static final class ImWebsocketMsgBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ImWebsocketMsg, ImWebsocketMsgBuilder> implements
        ImWebsocketMsgOrBuilder {
      // Construct using ImWebsocketMsg.newBuilder()
      private ImWebsocketMsgBuilder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public TestofCase
          getTestofCase() {
        return instance.getTestofCase();
      }

      public ImWebsocketMsgBuilder clearTestof() {
        copyOnWrite();
        instance.clearTestof();
        return this;
      }


      /**
       * <code>int32 version = 1;</code>
       * @return The version.
       */
      @java.lang.Override
      public int getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>int32 version = 1;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public ImWebsocketMsgBuilder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>int32 version = 1;</code>
       * @return This builder for chaining.
       */
      public ImWebsocketMsgBuilder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * <code>int32 cmd = 2;</code>
       * @return The cmd.
       */
      @java.lang.Override
      public int getCmd() {
        return instance.getCmd();
      }
      /**
       * <code>int32 cmd = 2;</code>
       * @param value The cmd to set.
       * @return This builder for chaining.
       */
      public ImWebsocketMsgBuilder setCmd(int value) {
        copyOnWrite();
        instance.setCmd(value);
        return this;
      }
      /**
       * <code>int32 cmd = 2;</code>
       * @return This builder for chaining.
       */
      public ImWebsocketMsgBuilder clearCmd() {
        copyOnWrite();
        instance.clearCmd();
        return this;
      }

      /**
       * <code>int32 qos = 3;</code>
       * @return The qos.
       */
      @java.lang.Override
      public int getQos() {
        return instance.getQos();
      }
      /**
       * <code>int32 qos = 3;</code>
       * @param value The qos to set.
       * @return This builder for chaining.
       */
      public ImWebsocketMsgBuilder setQos(int value) {
        copyOnWrite();
        instance.setQos(value);
        return this;
      }
      /**
       * <code>int32 qos = 3;</code>
       * @return This builder for chaining.
       */
      public ImWebsocketMsgBuilder clearQos() {
        copyOnWrite();
        instance.clearQos();
        return this;
      }

      /**
       * <code>bytes payload = 4;</code>
       * @return The payload.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getPayload() {
        return instance.getPayload();
      }
      /**
       * <code>bytes payload = 4;</code>
       * @param value The payload to set.
       * @return This builder for chaining.
       */
      public ImWebsocketMsgBuilder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }
      /**
       * <code>bytes payload = 4;</code>
       * @return This builder for chaining.
       */
      public ImWebsocketMsgBuilder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
        return this;
      }

      /**
       * <code>ConnectMsgBody connectMsgBody = 11;</code>
       */
      @java.lang.Override
      public boolean hasConnectMsgBody() {
        return instance.hasConnectMsgBody();
      }
      /**
       * <code>ConnectMsgBody connectMsgBody = 11;</code>
       */
      @java.lang.Override
      public ConnectMsgBody getConnectMsgBody() {
        return instance.getConnectMsgBody();
      }
      /**
       * <code>ConnectMsgBody connectMsgBody = 11;</code>
       */
      public ImWebsocketMsgBuilder setConnectMsgBody(ConnectMsgBody value) {
        copyOnWrite();
        instance.setConnectMsgBody(value);
        return this;
        }
      /**
       * <code>ConnectMsgBody connectMsgBody = 11;</code>
       */
      public ImWebsocketMsgBuilder setConnectMsgBody(
          ConnectMsgBody.ConnectMsgBodyBuilder builderForValue) {
        copyOnWrite();
        instance.setConnectMsgBody(builderForValue.build());
        return this;
      }
      /**
       * <code>ConnectMsgBody connectMsgBody = 11;</code>
       */
      public ImWebsocketMsgBuilder mergeConnectMsgBody(ConnectMsgBody value) {
        copyOnWrite();
        instance.mergeConnectMsgBody(value);
        return this;
      }
      /**
       * <code>ConnectMsgBody connectMsgBody = 11;</code>
       */
      public ImWebsocketMsgBuilder clearConnectMsgBody() {  copyOnWrite();
        instance.clearConnectMsgBody();
        return this;
      }

      /**
       * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
       */
      @java.lang.Override
      public boolean hasConnectAckMsgBody() {
        return instance.hasConnectAckMsgBody();
      }
      /**
       * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
       */
      @java.lang.Override
      public ConnectAckMsgBody getConnectAckMsgBody() {
        return instance.getConnectAckMsgBody();
      }
      /**
       * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
       */
      public ImWebsocketMsgBuilder setConnectAckMsgBody(ConnectAckMsgBody value) {
        copyOnWrite();
        instance.setConnectAckMsgBody(value);
        return this;
        }
      /**
       * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
       */
      public ImWebsocketMsgBuilder setConnectAckMsgBody(
          ConnectAckMsgBody.ConnectAckMsgBodyBuilder builderForValue) {
        copyOnWrite();
        instance.setConnectAckMsgBody(builderForValue.build());
        return this;
      }
      /**
       * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
       */
      public ImWebsocketMsgBuilder mergeConnectAckMsgBody(ConnectAckMsgBody value) {
        copyOnWrite();
        instance.mergeConnectAckMsgBody(value);
        return this;
      }
      /**
       * <code>ConnectAckMsgBody connectAckMsgBody = 12;</code>
       */
      public ImWebsocketMsgBuilder clearConnectAckMsgBody() {  copyOnWrite();
        instance.clearConnectAckMsgBody();
        return this;
      }

      /**
       * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
       */
      @java.lang.Override
      public boolean hasDisconnectMsgBody() {
        return instance.hasDisconnectMsgBody();
      }
      /**
       * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
       */
      @java.lang.Override
      public DisconnectMsgBody getDisconnectMsgBody() {
        return instance.getDisconnectMsgBody();
      }
      /**
       * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
       */
      public ImWebsocketMsgBuilder setDisconnectMsgBody(DisconnectMsgBody value) {
        copyOnWrite();
        instance.setDisconnectMsgBody(value);
        return this;
        }
      /**
       * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
       */
      public ImWebsocketMsgBuilder setDisconnectMsgBody(
          DisconnectMsgBody.DisconnectMsgBodyBuilder builderForValue) {
        copyOnWrite();
        instance.setDisconnectMsgBody(builderForValue.build());
        return this;
      }
      /**
       * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
       */
      public ImWebsocketMsgBuilder mergeDisconnectMsgBody(DisconnectMsgBody value) {
        copyOnWrite();
        instance.mergeDisconnectMsgBody(value);
        return this;
      }
      /**
       * <code>DisconnectMsgBody disconnectMsgBody = 13;</code>
       */
      public ImWebsocketMsgBuilder clearDisconnectMsgBody() {  copyOnWrite();
        instance.clearDisconnectMsgBody();
        return this;
      }

      /**
       * <code>PublishMsgBody publishMsgBody = 14;</code>
       */
      @java.lang.Override
      public boolean hasPublishMsgBody() {
        return instance.hasPublishMsgBody();
      }
      /**
       * <code>PublishMsgBody publishMsgBody = 14;</code>
       */
      @java.lang.Override
      public PublishMsgBody getPublishMsgBody() {
        return instance.getPublishMsgBody();
      }
      /**
       * <code>PublishMsgBody publishMsgBody = 14;</code>
       */
      public ImWebsocketMsgBuilder setPublishMsgBody(PublishMsgBody value) {
        copyOnWrite();
        instance.setPublishMsgBody(value);
        return this;
        }
      /**
       * <code>PublishMsgBody publishMsgBody = 14;</code>
       */
      public ImWebsocketMsgBuilder setPublishMsgBody(
          PublishMsgBody.PublishMsgBodyBuilder builderForValue) {
        copyOnWrite();
        instance.setPublishMsgBody(builderForValue.build());
        return this;
      }
      /**
       * <code>PublishMsgBody publishMsgBody = 14;</code>
       */
      public ImWebsocketMsgBuilder mergePublishMsgBody(PublishMsgBody value) {
        copyOnWrite();
        instance.mergePublishMsgBody(value);
        return this;
      }
      /**
       * <code>PublishMsgBody publishMsgBody = 14;</code>
       */
      public ImWebsocketMsgBuilder clearPublishMsgBody() {  copyOnWrite();
        instance.clearPublishMsgBody();
        return this;
      }

      /**
       * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
       */
      @java.lang.Override
      public boolean hasPubAckMsgBody() {
        return instance.hasPubAckMsgBody();
      }
      /**
       * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
       */
      @java.lang.Override
      public PublishAckMsgBody getPubAckMsgBody() {
        return instance.getPubAckMsgBody();
      }
      /**
       * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
       */
      public ImWebsocketMsgBuilder setPubAckMsgBody(PublishAckMsgBody value) {
        copyOnWrite();
        instance.setPubAckMsgBody(value);
        return this;
        }
      /**
       * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
       */
      public ImWebsocketMsgBuilder setPubAckMsgBody(
          PublishAckMsgBody.PublishAckMsgBodyBuilder builderForValue) {
        copyOnWrite();
        instance.setPubAckMsgBody(builderForValue.build());
        return this;
      }
      /**
       * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
       */
      public ImWebsocketMsgBuilder mergePubAckMsgBody(PublishAckMsgBody value) {
        copyOnWrite();
        instance.mergePubAckMsgBody(value);
        return this;
      }
      /**
       * <code>PublishAckMsgBody pubAckMsgBody = 15;</code>
       */
      public ImWebsocketMsgBuilder clearPubAckMsgBody() {  copyOnWrite();
        instance.clearPubAckMsgBody();
        return this;
      }

      /**
       * <code>QueryMsgBody qryMsgBody = 16;</code>
       */
      @java.lang.Override
      public boolean hasQryMsgBody() {
        return instance.hasQryMsgBody();
      }
      /**
       * <code>QueryMsgBody qryMsgBody = 16;</code>
       */
      @java.lang.Override
      public QueryMsgBody getQryMsgBody() {
        return instance.getQryMsgBody();
      }
      /**
       * <code>QueryMsgBody qryMsgBody = 16;</code>
       */
      public ImWebsocketMsgBuilder setQryMsgBody(QueryMsgBody value) {
        copyOnWrite();
        instance.setQryMsgBody(value);
        return this;
        }
      /**
       * <code>QueryMsgBody qryMsgBody = 16;</code>
       */
      public ImWebsocketMsgBuilder setQryMsgBody(
          QueryMsgBody.QueryMsgBodyBuilder builderForValue) {
        copyOnWrite();
        instance.setQryMsgBody(builderForValue.build());
        return this;
      }
      /**
       * <code>QueryMsgBody qryMsgBody = 16;</code>
       */
      public ImWebsocketMsgBuilder mergeQryMsgBody(QueryMsgBody value) {
        copyOnWrite();
        instance.mergeQryMsgBody(value);
        return this;
      }
      /**
       * <code>QueryMsgBody qryMsgBody = 16;</code>
       */
      public ImWebsocketMsgBuilder clearQryMsgBody() {  copyOnWrite();
        instance.clearQryMsgBody();
        return this;
      }

      /**
       * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
       */
      @java.lang.Override
      public boolean hasQryAckMsgBody() {
        return instance.hasQryAckMsgBody();
      }
      /**
       * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
       */
      @java.lang.Override
      public QueryAckMsgBody getQryAckMsgBody() {
        return instance.getQryAckMsgBody();
      }
      /**
       * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
       */
      public ImWebsocketMsgBuilder setQryAckMsgBody(QueryAckMsgBody value) {
        copyOnWrite();
        instance.setQryAckMsgBody(value);
        return this;
        }
      /**
       * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
       */
      public ImWebsocketMsgBuilder setQryAckMsgBody(
          QueryAckMsgBody.QueryAckMsgBodyBuilder builderForValue) {
        copyOnWrite();
        instance.setQryAckMsgBody(builderForValue.build());
        return this;
      }
      /**
       * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
       */
      public ImWebsocketMsgBuilder mergeQryAckMsgBody(QueryAckMsgBody value) {
        copyOnWrite();
        instance.mergeQryAckMsgBody(value);
        return this;
      }
      /**
       * <code>QueryAckMsgBody qryAckMsgBody = 17;</code>
       */
      public ImWebsocketMsgBuilder clearQryAckMsgBody() {  copyOnWrite();
        instance.clearQryAckMsgBody();
        return this;
      }

      /**
       * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
       */
      @java.lang.Override
      public boolean hasQryConfirmMsgBody() {
        return instance.hasQryConfirmMsgBody();
      }
      /**
       * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
       */
      @java.lang.Override
      public QueryConfirmMsgBody getQryConfirmMsgBody() {
        return instance.getQryConfirmMsgBody();
      }
      /**
       * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
       */
      public ImWebsocketMsgBuilder setQryConfirmMsgBody(QueryConfirmMsgBody value) {
        copyOnWrite();
        instance.setQryConfirmMsgBody(value);
        return this;
        }
      /**
       * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
       */
      public ImWebsocketMsgBuilder setQryConfirmMsgBody(
          QueryConfirmMsgBody.QueryConfirmMsgBodyBuilder builderForValue) {
        copyOnWrite();
        instance.setQryConfirmMsgBody(builderForValue.build());
        return this;
      }
      /**
       * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
       */
      public ImWebsocketMsgBuilder mergeQryConfirmMsgBody(QueryConfirmMsgBody value) {
        copyOnWrite();
        instance.mergeQryConfirmMsgBody(value);
        return this;
      }
      /**
       * <code>QueryConfirmMsgBody qryConfirmMsgBody = 18;</code>
       */
      public ImWebsocketMsgBuilder clearQryConfirmMsgBody() {  copyOnWrite();
        instance.clearQryConfirmMsgBody();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ImWebsocketMsg();
        }
        case NEW_BUILDER: {
          return new ImWebsocketMsgBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "testof_",
              "testofCase_",
              "version_",
              "cmd_",
              "qos_",
              "payload_",
              ConnectMsgBody.class,
              ConnectAckMsgBody.class,
              DisconnectMsgBody.class,
              PublishMsgBody.class,
              PublishAckMsgBody.class,
              QueryMsgBody.class,
              QueryAckMsgBody.class,
              QueryConfirmMsgBody.class,
            };
            java.lang.String info =
                "\u0000\f\u0001\u0000\u0001\u0012\f\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
                "\u0003\u0004\u0004\n\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000" +
                "\u0010<\u0000\u0011<\u0000\u0012<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ImWebsocketMsg> parser = PARSER;
          if (parser == null) {
            synchronized (ImWebsocketMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ImWebsocketMsg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ImWebsocketMsg DEFAULT_INSTANCE;
    static {
      ImWebsocketMsg defaultInstance = new ImWebsocketMsg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ImWebsocketMsg.class, defaultInstance);
    }

    public static ImWebsocketMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ImWebsocketMsg> PARSER;

    public static com.google.protobuf.Parser<ImWebsocketMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ImWebsocketMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    int getCmd();

    ConnectAckMsgBody getConnectAckMsgBody();

    ConnectMsgBody getConnectMsgBody();

    DisconnectMsgBody getDisconnectMsgBody();

    com.google.protobuf.ByteString getPayload();

    PublishAckMsgBody getPubAckMsgBody();

    PublishMsgBody getPublishMsgBody();

    int getQos();

    QueryAckMsgBody getQryAckMsgBody();

    QueryConfirmMsgBody getQryConfirmMsgBody();

    QueryMsgBody getQryMsgBody();

    ImWebsocketMsg.TestofCase getTestofCase();

    int getVersion();

    boolean hasConnectAckMsgBody();

    boolean hasConnectMsgBody();

    boolean hasDisconnectMsgBody();

    boolean hasPubAckMsgBody();

    boolean hasPublishMsgBody();

    boolean hasQryAckMsgBody();

    boolean hasQryConfirmMsgBody();

    boolean hasQryMsgBody();
  }
}
