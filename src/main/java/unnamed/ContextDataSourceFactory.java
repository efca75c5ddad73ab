package unnamed;

import android.content.Context;

/** A {@link DataSourceFactoryProvider.DataSourceFactory} that produces {@link ContextDataSource} instances. */
public final class ContextDataSourceFactory implements DataSourceFactoryProvider.DataSourceFactory {

  public final Context context;
  public final DataTransferListener transformListener;
  public final DataSourceFactoryProvider.DataSourceFactory upstreamFactory;

  /**
   * @param context A context.
   * @param mediaId The value handed to the upstream factory.
   */
  public ContextDataSourceFactory(Context context, String mediaId) {
    this(context, mediaId, null);
  }

  /**
   * @param context A context.
   * @param mediaId The value handed to the upstream factory.
   * @param transformListener An optional transfer listener.
   */
  public ContextDataSourceFactory(
          Context context, String mediaId, DataTransferListener transformListener) {
    // The same listener is given both to the upstream factory and to every ContextDataSource this
    // factory creates.
    this(
            context,
            transformListener,
            new UpstreamDataSourceFactory(mediaId, transformListener));
  }

  /**
   * @param context A context.
   * @param transformListener An optional listener.
   * @param upstreamFactory A {@link DataSourceFactoryProvider.DataSourceFactory} used to create the
   *     upstream data sources.
   */
  public ContextDataSourceFactory(
          Context context,
          DataTransferListener transformListener,
          DataSourceFactoryProvider.DataSourceFactory upstreamFactory) {
    // Keeps the application context, so a factory that outlives an Activity does not hold on to
    // that Activity.
    this.context = context.getApplicationContext();
    this.transformListener = transformListener;
    this.upstreamFactory = upstreamFactory;
  }

  @Override
  public ContextDataSource createDataSource() {
    ContextDataSource dataSource = new ContextDataSource(
            context,
            upstreamFactory.createDataSource());
    if (transformListener != null) {
      dataSource.addTransferListener(transformListener);
    }
    return dataSource;
  }

}
