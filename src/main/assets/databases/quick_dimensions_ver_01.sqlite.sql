-- quick_dimensions_ver_01.sqlite: a butt weld fitting set (ASME B16.9) with its reducers and its weld neck
-- flange (ASME B16.5) in one drawing. Two rows per size, inch first.

-- BW fittings: OD, 90 deg LR elbow A, 45 deg LR elbow B, 90 deg SR elbow A, 180 deg LR return O and K, tee C and M, cap E
CREATE TABLE qdbwfittings_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, units TEXT, od TEXT, lr90_a TEXT, lr45_b TEXT, sr90_a TEXT, lr180_o TEXT, lr180_k TEXT, tee_c TEXT, tee_m TEXT, cap_e TEXT);
INSERT INTO qdbwfittings_dbtable VALUES (1, '2', '50', 'inch', '2.38', '3.00', '1.38', '2.00', '6.00', '4.19', '2.50', '2.50', '1.50');
INSERT INTO qdbwfittings_dbtable VALUES (2, '2', '50', 'mm', '60.3', '76', '35', '51', '152', '106', '64', '64', '38');
INSERT INTO qdbwfittings_dbtable VALUES (3, '4', '100', 'inch', '4.50', '6.00', '2.50', '4.00', '12.00', '8.25', '4.12', '4.12', '2.50');
INSERT INTO qdbwfittings_dbtable VALUES (4, '4', '100', 'mm', '114.3', '152', '64', '102', '305', '210', '105', '105', '64');
INSERT INTO qdbwfittings_dbtable VALUES (5, '6', '150', 'inch', '6.62', '9.00', '3.75', '6.00', '18.00', '12.31', '5.62', '5.62', '3.50');
INSERT INTO qdbwfittings_dbtable VALUES (6, '6', '150', 'mm', '168.3', '229', '95', '152', '457', '313', '143', '143', '89');

-- BW reducers: large OD, small OD, concentric reducer H, reducing tee C and M
CREATE TABLE qdbwredfittings_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, npd2 TEXT, dn2 TEXT, units TEXT, od1 TEXT, od2 TEXT, h TEXT, c TEXT, m TEXT);
INSERT INTO qdbwredfittings_dbtable VALUES (1, '2', '50', '1', '25', 'inch', '2.38', '1.32', '3.00', '2.50', '2.00');
INSERT INTO qdbwredfittings_dbtable VALUES (2, '2', '50', '1', '25', 'mm', '60.3', '33.4', '76', '64', '51');
INSERT INTO qdbwredfittings_dbtable VALUES (3, '2', '50', '1-1/2', '40', 'inch', '2.38', '1.90', '3.00', '2.50', '2.25');
INSERT INTO qdbwredfittings_dbtable VALUES (4, '2', '50', '1-1/2', '40', 'mm', '60.3', '48.3', '76', '64', '57');
INSERT INTO qdbwredfittings_dbtable VALUES (5, '4', '100', '2', '50', 'inch', '4.50', '2.38', '4.00', '4.12', '3.50');
INSERT INTO qdbwredfittings_dbtable VALUES (6, '4', '100', '2', '50', 'mm', '114.3', '60.3', '102', '105', '89');
INSERT INTO qdbwredfittings_dbtable VALUES (7, '4', '100', '3', '80', 'inch', '4.50', '3.50', '4.00', '4.12', '3.88');
INSERT INTO qdbwredfittings_dbtable VALUES (8, '4', '100', '3', '80', 'mm', '114.3', '88.9', '102', '105', '98');
INSERT INTO qdbwredfittings_dbtable VALUES (9, '6', '150', '3', '80', 'inch', '6.62', '3.50', '5.50', '5.62', '5.00');
INSERT INTO qdbwredfittings_dbtable VALUES (10, '6', '150', '3', '80', 'mm', '168.3', '88.9', '140', '143', '127');
INSERT INTO qdbwredfittings_dbtable VALUES (11, '6', '150', '4', '100', 'inch', '6.62', '4.50', '5.50', '5.62', '5.12');
INSERT INTO qdbwredfittings_dbtable VALUES (12, '6', '150', '4', '100', 'mm', '168.3', '114.3', '140', '143', '130');

-- Weld neck flanges: OD O, thickness tf, length through hub Y, bolt circle W, number of holes
CREATE TABLE qdflangebw_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, o TEXT, tf TEXT, y TEXT, w TEXT, holes TEXT);
INSERT INTO qdflangebw_dbtable VALUES (1, '2', '50', '150', 'inch', '6.00', '0.69', '2.50', '4.75', '4');
INSERT INTO qdflangebw_dbtable VALUES (2, '2', '50', '150', 'mm', '150', '17.5', '64', '120.7', '4');
INSERT INTO qdflangebw_dbtable VALUES (3, '4', '100', '150', 'inch', '9.00', '0.88', '3.00', '7.50', '8');
INSERT INTO qdflangebw_dbtable VALUES (4, '4', '100', '150', 'mm', '230', '22.3', '76', '190.5', '8');
INSERT INTO qdflangebw_dbtable VALUES (5, '6', '150', '150', 'inch', '11.00', '0.94', '3.50', '9.50', '8');
INSERT INTO qdflangebw_dbtable VALUES (6, '6', '150', '150', 'mm', '280', '23.9', '89', '241.3', '8');
INSERT INTO qdflangebw_dbtable VALUES (7, '2', '50', '300', 'inch', '6.50', '0.81', '2.75', '5.00', '8');
INSERT INTO qdflangebw_dbtable VALUES (8, '2', '50', '300', 'mm', '165', '20.7', '70', '127.0', '8');
INSERT INTO qdflangebw_dbtable VALUES (9, '4', '100', '300', 'inch', '10.00', '1.19', '3.38', '7.88', '8');
INSERT INTO qdflangebw_dbtable VALUES (10, '4', '100', '300', 'mm', '255', '30.2', '86', '200.0', '8');
INSERT INTO qdflangebw_dbtable VALUES (11, '6', '150', '300', 'inch', '12.50', '1.38', '3.88', '10.62', '12');
INSERT INTO qdflangebw_dbtable VALUES (12, '6', '150', '300', 'mm', '320', '35.0', '98', '269.9', '12');

-- Socket weld (ASME B16.11) and threaded fitting sets; class 9000 socket weld figures are not in the data (NA).
-- Figures written without access to the published tables; check them against ASME B16.11.
-- Socket weld: pipe OD, socket bore B, socket wall C, bore D, body wall G, socket depth J, 90 deg elbow and tee A, 45 deg elbow C
CREATE TABLE qdswfittings_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, od TEXT, b TEXT, c TEXT, d TEXT, g TEXT, j TEXT, a90 TEXT, c45 TEXT);
INSERT INTO qdswfittings_dbtable VALUES (1, '1', '25', '3000', 'inch', '1.32', '1.34', '0.224', '1.05', '0.179', '0.50', '0.88', '0.55');
INSERT INTO qdswfittings_dbtable VALUES (2, '1', '25', '3000', 'mm', '33.4', '34.0', '5.69', '26.6', '4.55', '13', '22.5', '14.0');
INSERT INTO qdswfittings_dbtable VALUES (3, '2', '50', '3000', 'inch', '2.38', '2.41', '0.273', '2.07', '0.218', '0.62', '1.50', '1.00');
INSERT INTO qdswfittings_dbtable VALUES (4, '2', '50', '3000', 'mm', '60.3', '61.2', '6.93', '52.5', '5.54', '16', '38.0', '25.5');
INSERT INTO qdswfittings_dbtable VALUES (5, '1', '25', '6000', 'inch', '1.32', '1.34', '0.312', '0.78', '0.358', '0.50', '1.06', '0.69');
INSERT INTO qdswfittings_dbtable VALUES (6, '1', '25', '6000', 'mm', '33.4', '34.0', '7.92', '19.9', '9.09', '13', '27.0', '17.5');
INSERT INTO qdswfittings_dbtable VALUES (7, '2', '50', '6000', 'inch', '2.38', '2.41', '0.430', '1.66', '0.436', '0.62', '1.62', '1.12');
INSERT INTO qdswfittings_dbtable VALUES (8, '2', '50', '6000', 'mm', '60.3', '61.2', '10.92', '42.1', '11.07', '16', '41.0', '28.5');
-- Threaded: pipe OD, 90 deg elbow and tee A, 45 deg elbow C, thread length B, effective thread L2, band OD H, wall G, coupling W
CREATE TABLE qdthfittings_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, od TEXT, a90 TEXT, c45 TEXT, b TEXT, l2 TEXT, h TEXT, g TEXT, w TEXT);
INSERT INTO qdthfittings_dbtable VALUES (1, '1', '25', '2000', 'inch', '1.32', '1.50', '1.12', '0.58', '0.683', '1.75', '0.145', '2.38');
INSERT INTO qdthfittings_dbtable VALUES (2, '1', '25', '2000', 'mm', '33.4', '38', '29', '14.7', '17.3', '45', '3.68', '60');
INSERT INTO qdthfittings_dbtable VALUES (3, '2', '50', '2000', 'inch', '2.38', '2.38', '1.75', '0.76', '0.757', '3.00', '0.189', '2.88');
INSERT INTO qdthfittings_dbtable VALUES (4, '2', '50', '2000', 'mm', '60.3', '60', '44', '19.3', '19.2', '76', '4.80', '73');
INSERT INTO qdthfittings_dbtable VALUES (5, '1', '25', '3000', 'inch', '1.32', '1.75', '1.31', '0.58', '0.683', '1.94', '0.179', '2.38');
INSERT INTO qdthfittings_dbtable VALUES (6, '1', '25', '3000', 'mm', '33.4', '44', '33', '14.7', '17.3', '50', '4.55', '60');
INSERT INTO qdthfittings_dbtable VALUES (7, '2', '50', '3000', 'inch', '2.38', '2.50', '2.00', '0.76', '0.757', '3.31', '0.218', '2.88');
INSERT INTO qdthfittings_dbtable VALUES (8, '2', '50', '3000', 'mm', '60.3', '64', '51', '19.3', '19.2', '84', '5.54', '73');
INSERT INTO qdthfittings_dbtable VALUES (9, '1', '25', '6000', 'inch', '1.32', '2.00', '1.38', '0.58', '0.683', '2.25', '0.358', '2.38');
INSERT INTO qdthfittings_dbtable VALUES (10, '1', '25', '6000', 'mm', '33.4', '51', '35', '14.7', '17.3', '57', '9.09', '60');
INSERT INTO qdthfittings_dbtable VALUES (11, '2', '50', '6000', 'inch', '2.38', '3.25', '2.38', '0.76', '0.757', '3.81', '0.436', '2.88');
INSERT INTO qdthfittings_dbtable VALUES (12, '2', '50', '6000', 'mm', '60.3', '83', '60', '19.3', '19.2', '97', '11.07', '73');

-- Socket weld flanges: OD O, thickness tf
CREATE TABLE qdflangesw_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, o TEXT, tf TEXT);
INSERT INTO qdflangesw_dbtable VALUES (1, '1', '25', '150', 'inch', '4.25', '0.50');
INSERT INTO qdflangesw_dbtable VALUES (2, '1', '25', '150', 'mm', '110', '12.7');
INSERT INTO qdflangesw_dbtable VALUES (3, '2', '50', '150', 'inch', '6.00', '0.69');
INSERT INTO qdflangesw_dbtable VALUES (4, '2', '50', '150', 'mm', '150', '17.5');
INSERT INTO qdflangesw_dbtable VALUES (5, '1', '25', '300', 'inch', '4.88', '0.62');
INSERT INTO qdflangesw_dbtable VALUES (6, '1', '25', '300', 'mm', '125', '15.9');
INSERT INTO qdflangesw_dbtable VALUES (7, '2', '50', '300', 'inch', '6.50', '0.81');
INSERT INTO qdflangesw_dbtable VALUES (8, '2', '50', '300', 'mm', '165', '20.7');

-- Threaded flanges: OD O and thickness tf, the same as the socket weld flanges
CREATE VIEW qdflangeth_dbtable AS SELECT * FROM qdflangesw_dbtable;
