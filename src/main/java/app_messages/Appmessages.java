package app_messages;

/**
 * Protobuf lite classes of the IM messages (protobuf-lite generated code); only DownMsg, the
 * message that Connect.PublishAckMsgBody carries as modifiedMsg, is used here.
 */
public final class Appmessages {
  private Appmessages() {}

  public interface DownMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code DownMsg}
   */
  public static final class DownMsg extends
      com.google.protobuf.GeneratedMessageLite<
          DownMsg, DownMsg.DownMsgBuilder> implements
      DownMsgOrBuilder {
    private DownMsg() {
    }

    public static DownMsgBuilder newBuilder(DownMsg prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DownMsg}
     */
    public static final class DownMsgBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DownMsg, DownMsgBuilder> implements
        DownMsgOrBuilder {
      // Construct using DownMsg.newBuilder()
      private DownMsgBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DownMsg();
        }
        case NEW_BUILDER: {
          return new DownMsgBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DownMsg> parser = PARSER;
          if (parser == null) {
            synchronized (DownMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DownMsg>(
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


    private static final DownMsg DEFAULT_INSTANCE;
    static {
      DownMsg defaultInstance = new DownMsg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DownMsg.class, defaultInstance);
    }

    public static DownMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DownMsg> PARSER;
  }
}
