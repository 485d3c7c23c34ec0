/*
 * Static shortcuts that hand out repository objects by passing each repository class to
 * ApiFactory.get, so callers need no ApiFactory import. Whether the same instance comes back each
 * time is decided by ApiFactory.
 */
package com.dradetix.android.data;

import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.repository.GoodsRepository;
import com.dradetix.android.repository.IncomeWayRepository;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.repository.TaskRepository;
import com.dradetix.baseproject.net.api.ApiFactory;

public class ServiceLocator {

    public static InfoRepository getInfoRepository() {
        return ApiFactory.get(InfoRepository.class);
    }

    public static IncomeWayRepository getIncomeWayRepository() {
        return ApiFactory.get(IncomeWayRepository.class);
    }

    public static GoodsRepository getGoodsRepository() {
        return ApiFactory.get(GoodsRepository.class);
    }

    public static SystemConfigRepository getSystemConfigRepository() {
        return ApiFactory.get(SystemConfigRepository.class);
    }

    public static TaskRepository getTaskRepository() {
        return ApiFactory.get(TaskRepository.class);
    }

    /**
     * Named for users but returns the AccountRepository, the same lookup ApiInterceptor uses to
     * read saved auth.
     */
    public static AccountRepository getUserRepository() {
        return ApiFactory.get(AccountRepository.class);
    }
}
