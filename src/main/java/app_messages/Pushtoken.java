package app_messages;

public final class Pushtoken {

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public enum Platform
            implements com.google.protobuf.Internal.EnumLite {
        DefaultPlatform(0),
        Android(1),
        iOS(2),
        Web(3),
        PC(4),
        UNRECOGNIZED(-1),
        ;

        public static final int DEFAULT_PLATFORM_NUMBER = 0;
        public static final int ANDROID_NUMBER = 1;
        public static final int IOS_NUMBER = 2;
        public static final int WEB_NUMBER = 3;
        public static final int PC_NUMBER = 4;

        @Deprecated
        public static Platform valueOf(int value) {
            return forNumber(value);
        }

        public static Platform forNumber(int value) {
            switch (value) {
                case 0:
                    return DefaultPlatform;
                case 1:
                    return Android;
                case 2:
                    return iOS;
                case 3:
                    return Web;
                case 4:
                    return PC;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Platform>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final com.google.protobuf.Internal.EnumLiteMap<
                Platform> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
                    @Override
                    public Platform findValueByNumber(int number) {
                        return Platform.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return PlatformVerifier.INSTANCE;
        }

        public static final class PlatformVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new PlatformVerifier();

            @Override
            public boolean isInRange(int number) {
                return Platform.forNumber(number) != null;
            }
        }

        public final int value;

        private Platform(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum PushChannel2
            implements com.google.protobuf.Internal.EnumLite {
        DefaultChannel(0),
        Apple(1),
        Huawei(2),
        Xiaomi(3),
        Oppo(4),
        Vivo(5),
        FCM(6),
        JPush(7),
        UNRECOGNIZED(-1),
        ;

        public static final int DEFAULT_CHANNEL_NUMBER = 0;
        public static final int APPLE_NUMBER = 1;
        public static final int HUAWEI_NUMBER = 2;
        public static final int XIAOMI_NUMBER = 3;
        public static final int OPPO_NUMBER = 4;
        public static final int VIVO_NUMBER = 5;
        public static final int FCM_NUMBER = 6;
        public static final int JPUSH_NUMBER = 7;

        @Deprecated
        public static PushChannel2 valueOf(int value) {
            return forNumber(value);
        }

        public static PushChannel2 forNumber(int value) {
            switch (value) {
                case 0:
                    return DefaultChannel;
                case 1:
                    return Apple;
                case 2:
                    return Huawei;
                case 3:
                    return Xiaomi;
                case 4:
                    return Oppo;
                case 5:
                    return Vivo;
                case 6:
                    return FCM;
                case 7:
                    return JPush;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PushChannel2>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final com.google.protobuf.Internal.EnumLiteMap<
                PushChannel2> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PushChannel2>() {
                    @Override
                    public PushChannel2 findValueByNumber(int number) {
                        return PushChannel2.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return PushChannelVerifier.INSTANCE;
        }

        public static final class PushChannelVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new PushChannelVerifier();

            @Override
            public boolean isInRange(int number) {
                return PushChannel2.forNumber(number) != null;
            }
        }

        public final int value;

        private PushChannel2(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public interface RegPushTokenReqOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getDeviceId();

        com.google.protobuf.ByteString
        getDeviceIdBytes();

        int getPlatformValue();

        Platform getPlatform();

        int getPushChannelValue();

        PushChannel2 getPushChannel();

        String getPushToken();

        com.google.protobuf.ByteString
        getPushTokenBytes();

        String getPackageName();

        com.google.protobuf.ByteString
        getPackageNameBytes();
    }

    public static final class RegPushTokenReq extends
            com.google.protobuf.GeneratedMessageLite<
                    RegPushTokenReq, RegPushTokenReq.RegPushTokenReqBuilder> implements
            RegPushTokenReqOrBuilder {
        private RegPushTokenReq() {
            deviceId_ = "";
            pushToken_ = "";
            packageName_ = "";
        }

        public static final int DEVICEID_FIELD_NUMBER = 1;
        private String deviceId_;

        @Override
        public String getDeviceId() {
            return deviceId_;
        }

        @Override
        public com.google.protobuf.ByteString
        getDeviceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
        }

        private void setDeviceId(
                String value) {
            value.getClass();
            deviceId_ = value;
        }

        private void clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
        }

        private void setDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceId_ = value.toStringUtf8();
        }

        public static final int PLATFORM_FIELD_NUMBER = 2;
        private int platform_;

        @Override
        public int getPlatformValue() {
            return platform_;
        }

        @Override
        public Platform getPlatform() {
            Platform result = Platform.forNumber(platform_);
            return result == null ? Platform.UNRECOGNIZED : result;
        }

        private void setPlatformValue(int value) {
            platform_ = value;
        }

        private void setPlatform(
                Platform value) {
            platform_ = value.getNumber();
        }

        private void clearPlatform() {

            platform_ = 0;
        }

        public static final int PUSHCHANNEL_FIELD_NUMBER = 3;
        private int pushChannel_;

        @Override
        public int getPushChannelValue() {
            return pushChannel_;
        }

        @Override
        public PushChannel2 getPushChannel() {
            PushChannel2 result = PushChannel2.forNumber(pushChannel_);
            return result == null ? PushChannel2.UNRECOGNIZED : result;
        }

        private void setPushChannelValue(int value) {
            pushChannel_ = value;
        }

        private void setPushChannel(
                PushChannel2 value) {
            pushChannel_ = value.getNumber();
        }

        private void clearPushChannel() {

            pushChannel_ = 0;
        }

        public static final int PUSHTOKEN_FIELD_NUMBER = 4;
        private String pushToken_;

        @Override
        public String getPushToken() {
            return pushToken_;
        }

        @Override
        public com.google.protobuf.ByteString
        getPushTokenBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pushToken_);
        }

        private void setPushToken(
                String value) {
            value.getClass();
            pushToken_ = value;
        }

        private void clearPushToken() {

            pushToken_ = getDefaultInstance().getPushToken();
        }

        private void setPushTokenBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            pushToken_ = value.toStringUtf8();
        }

        public static final int PACKAGENAME_FIELD_NUMBER = 5;
        private String packageName_;

        @Override
        public String getPackageName() {
            return packageName_;
        }

        @Override
        public com.google.protobuf.ByteString
        getPackageNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(packageName_);
        }

        private void setPackageName(
                String value) {
            value.getClass();
            packageName_ = value;
        }

        private void clearPackageName() {

            packageName_ = getDefaultInstance().getPackageName();
        }

        private void setPackageNameBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            packageName_ = value.toStringUtf8();
        }

        public static RegPushTokenReq parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static RegPushTokenReq parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RegPushTokenReq parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static RegPushTokenReq parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RegPushTokenReq parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static RegPushTokenReq parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RegPushTokenReq parseFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static RegPushTokenReq parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RegPushTokenReq parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static RegPushTokenReq parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RegPushTokenReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static RegPushTokenReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RegPushTokenReqBuilder newBuilder() {
            return (RegPushTokenReqBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static RegPushTokenReqBuilder newBuilder(RegPushTokenReq prototype) {
            return (RegPushTokenReqBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class RegPushTokenReqBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<RegPushTokenReq, RegPushTokenReqBuilder> implements
                RegPushTokenReqOrBuilder {
            public RegPushTokenReqBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }

            @Override
            public com.google.protobuf.ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }

            public RegPushTokenReqBuilder setDeviceId(
                    String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }

            public RegPushTokenReqBuilder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }

            public RegPushTokenReqBuilder setDeviceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }


            @Override
            public int getPlatformValue() {
                return instance.getPlatformValue();
            }

            public RegPushTokenReqBuilder setPlatformValue(int value) {
                copyOnWrite();
                instance.setPlatformValue(value);
                return this;
            }

            @Override
            public Platform getPlatform() {
                return instance.getPlatform();
            }

            public RegPushTokenReqBuilder setPlatform(Platform value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            public RegPushTokenReqBuilder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }


            @Override
            public int getPushChannelValue() {
                return instance.getPushChannelValue();
            }

            public RegPushTokenReqBuilder setPushChannelValue(int value) {
                copyOnWrite();
                instance.setPushChannelValue(value);
                return this;
            }

            @Override
            public PushChannel2 getPushChannel() {
                return instance.getPushChannel();
            }

            public RegPushTokenReqBuilder setPushChannel(PushChannel2 value) {
                copyOnWrite();
                instance.setPushChannel(value);
                return this;
            }

            public RegPushTokenReqBuilder clearPushChannel() {
                copyOnWrite();
                instance.clearPushChannel();
                return this;
            }


            @Override
            public String getPushToken() {
                return instance.getPushToken();
            }

            @Override
            public com.google.protobuf.ByteString
            getPushTokenBytes() {
                return instance.getPushTokenBytes();
            }

            public RegPushTokenReqBuilder setPushToken(
                    String value) {
                copyOnWrite();
                instance.setPushToken(value);
                return this;
            }

            public RegPushTokenReqBuilder clearPushToken() {
                copyOnWrite();
                instance.clearPushToken();
                return this;
            }

            public RegPushTokenReqBuilder setPushTokenBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPushTokenBytes(value);
                return this;
            }


            @Override
            public String getPackageName() {
                return instance.getPackageName();
            }

            @Override
            public com.google.protobuf.ByteString
            getPackageNameBytes() {
                return instance.getPackageNameBytes();
            }

            public RegPushTokenReqBuilder setPackageName(
                    String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            public RegPushTokenReqBuilder clearPackageName() {
                copyOnWrite();
                instance.clearPackageName();
                return this;
            }

            public RegPushTokenReqBuilder setPackageNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPackageNameBytes(value);
                return this;
            }

        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RegPushTokenReq();
                }
                case NEW_BUILDER: {
                    return new RegPushTokenReqBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "deviceId_",
                            "platform_",
                            "pushChannel_",
                            "pushToken_",
                            "packageName_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\f\u0003\f\u0004\u0208\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<RegPushTokenReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (RegPushTokenReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RegPushTokenReq>(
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

        private static final RegPushTokenReq DEFAULT_INSTANCE;

        static {
            RegPushTokenReq defaultInstance = new RegPushTokenReq();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    RegPushTokenReq.class, defaultInstance);
        }

        public static RegPushTokenReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<RegPushTokenReq> PARSER;

        public static com.google.protobuf.Parser<RegPushTokenReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
