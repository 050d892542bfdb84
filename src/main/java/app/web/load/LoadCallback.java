package app.web.load;

/**
 * 监听器
 */
public interface LoadCallback {
       /**
        * Success counterpart of onLoadFailed; what obj carries is up to the caller.
        */
       public void onLoadSucess(final Object obj);

        /**
         * 加载失败
         *
         * @param obj 加载时的入参
         */
        public void onLoadFailed(final Object obj);
}
