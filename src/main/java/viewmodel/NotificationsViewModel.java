package viewmodel;

import app.export.AppListViewModel;

/**
 * AppListViewModel under its own class, so the notifications page gets its own instance.
 */
public class NotificationsViewModel extends AppListViewModel {
}
