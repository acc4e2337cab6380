/*
 * Declares the Dagger component tree used by Hilt. SingletonC is the root, ActivityRetainedC and
 * ServiceC hang under it, ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and
 * ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each parent learns of a child only
 * by installing that child's builder module, whose @Binds maps the child's Builder onto Hilt's
 * matching builder interface so Hilt's component managers can ask for a builder by that shared
 * type. Components also extend injector and entry-point interfaces, which add the methods Hilt
 * calls to inject the app, activities, fragments and the service.
 */
package instagram.photo.video.downloader.repost.insta;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.calvetec.curatedstories.di.DatabaseModule;
import com.calvetec.curatedstories.di.NetworkModule;
import com.calvetec.curatedstories.ui.categories.CategorisedStoriesFragment_GeneratedInjector;
import com.calvetec.curatedstories.ui.categories.CategorisedStoriesViewModel_HiltModules;
import com.calvetec.curatedstories.ui.celebs.SingleCategoryStoriesFragment_GeneratedInjector;
import com.calvetec.curatedstories.ui.celebs.SingleCategoryStoriesViewModel_HiltModules;
import com.calvetec.curatedstories.ui.stories.CuratedStoriesFragment_GeneratedInjector;
import com.calvetec.curatedstories.ui.stories.CuratedStoriesViewModel_HiltModules;
import com.calvetec.curatedstories.ui.stories.StoriesViewModel_HiltModules;
import com.calvetec.curatedstories.ui.stories.ViewStoriesActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import instagram.photo.video.downloader.repost.insta.di.AppModule;
import instagram.photo.video.downloader.repost.insta.home.HomeActivity_GeneratedInjector;
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WTSActivity_GeneratedInjector;
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WtsToolsViewModel_HiltModules;
import instagram.photo.video.downloader.repost.insta.services.StickyNotificationService_GeneratedInjector;
import instagram.photo.video.downloader.repost.insta.ui.curatedStories.CuratedStoriesActivity_GeneratedInjector;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private constructor: the class only serves as a namespace for the nested components and
   * modules.
   */
  private App_HiltComponents() {
  }

  @Module(subcomponents = ServiceC.class)
  abstract static class ServiceCBuilderModule {
    @Binds
    abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC its child.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  abstract static class ActivityRetainedCBuilderModule {
    @Binds
    abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is built from an activity-retained
   * component.
   */
  @Module(subcomponents = ActivityC.class)
  abstract static class ActivityCBuilderModule {
    @Binds
    abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, so ViewModelC is a sibling of ActivityC: it can see
   * activity-retained bindings but none from ActivityC.
   */
  @Module(subcomponents = ViewModelC.class)
  abstract static class ViewModelCBuilderModule {
    @Binds
    abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC its child.
   */
  @Module(subcomponents = ViewC.class)
  abstract static class ViewCBuilderModule {
    @Binds
    abstract ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @Module(subcomponents = FragmentC.class)
  abstract static class FragmentCBuilderModule {
    @Binds
    abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, making ViewWithFragmentC its child.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  abstract static class ViewWithFragmentCBuilderModule {
    @Binds
    abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A leaf that installs no modules and injects nothing itself, so it sees only bindings inherited
   * from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Members injection for three fragments comes from the injector interfaces.
   * ViewWithFragmentComponentBuilderEntryPoint is how Hilt reaches the child builder from an
   * existing FragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class,
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      CategorisedStoriesFragment_GeneratedInjector,
      SingleCategoryStoriesFragment_GeneratedInjector,
      CuratedStoriesFragment_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A leaf under ActivityC with no modules of its own; it cannot see FragmentC bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here pairs with a KeyModule in ActivityRetainedC for the same view model,
   * with six entries in each list, so adding or removing a view model means changing both lists
   * together. Two view models share the name CuratedStoriesViewModel, so the second is written
   * with its full package name to avoid clashing with the imported one.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          CategorisedStoriesViewModel_HiltModules.BindsModule.class,
          CuratedStoriesViewModel_HiltModules.BindsModule.class,
          StoriesViewModel_HiltModules.BindsModule.class,
          SingleCategoryStoriesViewModel_HiltModules.BindsModule.class,
          WtsToolsViewModel_HiltModules.BindsModule.class,
          instagram.photo.video.downloader.repost.insta.ui.curatedStories.CuratedStoriesViewModel_HiltModules.BindsModule.class,
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Holds the view-model KeyModules and the retained lifecycle module. As the parent of both
   * ActivityC and ViewModelC, its bindings are visible to each of them.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CategorisedStoriesViewModel_HiltModules.KeyModule.class,
          CuratedStoriesViewModel_HiltModules.KeyModule.class,
          StoriesViewModel_HiltModules.KeyModule.class,
          SingleCategoryStoriesViewModel_HiltModules.KeyModule.class,
          WtsToolsViewModel_HiltModules.KeyModule.class,
          instagram.photo.video.downloader.repost.insta.ui.curatedStories.CuratedStoriesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects four activities and exposes builder entry points for its FragmentC and ViewC children.
   * It also exposes the default view-model factory entry point used when an activity asks for view
   * models.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class,
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ViewStoriesActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      WTSActivity_GeneratedInjector,
      CuratedStoriesActivity_GeneratedInjector,
      GeneratedComponent,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A leaf directly under SingletonC that injects StickyNotificationService and installs no
   * modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      StickyNotificationService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }
}
