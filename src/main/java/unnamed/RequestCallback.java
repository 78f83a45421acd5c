package unnamed;

public interface RequestCallback<T>{
    void onSuccess(T T);
    void onFail(int errcode, String reason);
}
