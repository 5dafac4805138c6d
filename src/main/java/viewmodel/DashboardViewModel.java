package viewmodel;

import app.export.AppListViewModel;

/**
 * AppListViewModel under its own class, so the dashboard page gets its own instance.
 */
public class DashboardViewModel extends AppListViewModel {
}
